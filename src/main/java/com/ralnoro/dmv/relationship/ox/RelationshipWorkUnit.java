package com.ralnoro.dmv.relationship.ox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Holds one set of relationship models and caches trackers and resources by a key made of type
 * followed by id, so repeated lookups in this unit return the same instances.
 */
public class RelationshipWorkUnit
{
  Logger                   _logger         = LoggerFactory.getLogger(getClass());
  RelationshipModels       _models         = null;
  Map<String, RelationshipModelTracker> _trackedModels   = new HashMap<String, RelationshipModelTracker>();
  Map<String, Resource>    _resources      = new HashMap<String, Resource>();
  RelationshipObjectFactory _factory        = null;
  
  public RelationshipObjectFactory getFactory()
  {
    return _factory;
  }
  
  public void setFactory(RelationshipObjectFactory arg)
  {
    _factory = arg;
  }
  
  public RelationshipWorkUnit()
  {
    // Every work unit loads its own Spring context from this classpath file and takes the factory
    // bean from it.
    ApplicationContext context = new ClassPathXmlApplicationContext("/META-INF/dfx-services-config.xml");

    if(null == context)
    {
          throw new RuntimeException("Unable to get spring context");
    }
    
    _factory = (RelationshipObjectFactory) context.getBean("relationshipObjectFactory");
    
    if(null == _factory)
    {
        throw new RuntimeException("Unable to initialize factory.");
    }

    // Created once here; all trackers and imports in this unit read and add models in this one
    // set.
    this._models = _factory.createRelationshipModels();
  }
  
  /**
   * Returns the relationship models for this work unit.
   */
  public RelationshipModels getRelationshipModels()
  {
    return this._models;
  }
  
  /**
   * Return an edit tracker for a resource.  If no such resource edit tracker exists, create one.
   * NOTE: Resource must define type and id attribute to use this method.
   * 
   * @param resource
   * @return An RelationshipModelTracker for the requested resource.
   */
  protected RelationshipModelTracker getResourceTracker(Resource resource)
  {
    RelationshipModelTracker rl = null;
    
    String key = generateKey(resource);
    
    // An empty key, meaning both id and type are empty, gets no tracker and null is returned.
    if (key.length() == 0)
      return rl;
    
    // This map is shared with the key-based getResourceTracker, so a tracker cached by either
    // overload is returned by both for the same key.
    rl = _trackedModels.get(key);
    
    // if the object does not exist, create the object
    if(null == rl)
    {
      rl = createRelationshipModelTracker(key, resource);
      _trackedModels.put(key, rl);
    }
    
    return rl;
  }
  
  /**
   * Get the reference resource Node
   * @param id Resource id
   * @param type Resource type
   */
  public Resource getResource(String id, String type)
  {
    // Resources are cached by id and type only. A cached instance is returned as is, whatever
    // label or attributes the caller expects.
    Resource rl = null;
    
    // Generate a unique key
    String key = generateKey(id, type);
    
    if (key.length() == 0)
      return rl;
    
    rl = _resources.get(key);
    
    // if the object does not exist, create the object
    if(null == rl)
    {
      // A new resource is created with an empty label; import code fills in the label afterwards.
      rl = _factory.createResource("", type, id);
      _resources.put(key, rl);
    }
    
    return rl;
  }
  
  
  /**
   * get RelationshipModelTrackerForResource
   * @param resource
   * @return RelationshipModelTracker
   */
  public RelationshipModelTracker getRelationshipModelTrackerForResource(Resource resource)
  {
    // Unlike getResourceTracker, this neither reads nor fills _trackedModels, so each call returns
    // a new tracker. The model behind it is still reused if one exists for the resource.
    return createRelationshipModelTracker(generateKey(resource), resource);
  }
  
  /**
   * Gets an existing relationship node, or creates a new one.
   * 
   * @param relationshipModelTracker
   * @param resource
   * @param relationshipName
   */
  public RelationshipNode getRelationshipNode(RelationshipModelTracker relationshipModelTracker, Resource resource, RelationshipType relationshipName)
  {
    RelationshipNode relationshipNode = null;
    
    relationshipNode = _factory.getRelationshipNodeFromModel(relationshipModelTracker.getRelationshipModel(), relationshipModelTracker.getRelationshipModel().getResource(), relationshipName, resource);
    
    if(null == relationshipNode)
    {
      // A relationship not yet in the model is added from the tracked resource in the DEPENDENT
      // direction.
      relationshipNode = _factory.addRelationshipToModel(relationshipModelTracker.getRelationshipModel(), relationshipModelTracker.getResource(), relationshipName, resource, Direction.DEPENDENT.intValue());
    }

    return relationshipNode;
  }
  
  /**
   * Sets a relationship attribute value on the node.
   * @param relationshipNode
   * @param name
   * @param value
   */
  public boolean addRelationshipAttribute(RelationshipNode relationshipNode, String name, String value)
  {
    return _factory.setRelationshipAttributeValue(relationshipNode, name, value);
  }
  
  /**
   * Sets a resource attribute value on the resource.
   * @param resource
   * @param name
   * @param value
   */
  public boolean addResourceAttribute(Resource resource, String name, String value)
  {
    return _factory.setResourceAttributeValue(resource, name, value);
  }
  

  /**
   * Create a new RelationshipModelTracker, reusing the resource's relationship model if it already exists.
   * NOTE: Resource must define type and id attribute to use this method.
   * 
   * @param key Unique key to identify the resource/
   * @param resource Resource for creating a relationship model to track.
   * @return Edit tracker for the node.
   */
  private RelationshipModelTracker createRelationshipModelTracker(String key, Resource resource)
  {
    RelationshipModelTracker rl = null;

    // check if the model exists for the resource
    RelationshipModel rm = _factory.getRelationshipModelForResource(_models, resource);

    // if the model does not exist, create it
    if(null == rm)
    {
        rm = _factory.addRelationshipModel(_models, resource);
    }
    
    // Runs on both paths, so an existing model's resource is replaced by the instance passed in.
    rm.setResource(resource);
      
    rl = new RelationshipModelTracker( rm);

    return rl;
  }

  private String generateKey(Resource resource)
  {
    String type = resource.getType();
    String id = resource.getId();
    return generateKey(id, type);    
  }
  
  private String generateKey(String id, String type)
  {
    // Returns "" when both parts are null; a single null part counts as empty. The parts
    // are joined with no separator: type "table" and id "42" give "table42", and type "ab" with id
    // "c" gives the same key as type "a" with id "bc".
    if(null==type && null == id)
      return "";
    
    if(null == type)
      type = "";
    
    if(null == id)
      id = "";
    
    return type + id;
  }
    
  /**
   * Return an edit tracker for a key.  If no such edit tracker exists, create one.
   * 
   * @param key Unique key to identify the tracker.
   * @param relationshipModel Relationship model to track.
   * @return An RelationshipModelTracker for the requested key.
   */
  protected RelationshipModelTracker getResourceTracker(String key, RelationshipModel relationshipModel)
  {
    RelationshipModelTracker rl = null;
    
    if (key.length() == 0)
      return rl;
    
    // A cached tracker is returned even if it wraps a different model from the one passed in.
    rl = _trackedModels.get(key);
    
    // if the object does not exist, create the object
    if(null == rl)
    {
      rl = createResourceTracker( key, relationshipModel);
      _trackedModels.put(key, rl);
    }
    
    return rl;
  }
  
  /**
   * Create a new RelationshipModelTracker.
   * 
   * @param key Unique key to identify the resource.
   * @param relationshipModel Relationship model for creating a relationship model to track.
   * @return Edit tracker for the relationship model.
   */
  private RelationshipModelTracker createResourceTracker(String key, RelationshipModel relationshipModel)
  {
    RelationshipModelTracker rl = null;
      
    rl = new RelationshipModelTracker( relationshipModel);

    return rl;
  }
  
  /**
   * Used to serialize the relationship models managed by this work unit to a string.
   */
  public String serializeWorkUnit()
  {
    return _factory.marshallRelationshipModelsToString(_models);
  }
  
  public String serialzeRelationshipModel(RelationshipModel model)
  {
    return _factory.marshallRelationshipModelToString(model);
  }
  
  /**
   * Get a relationship attribute value.
   * @param relationshipNode
   * @param name
   */
  public String getRelationshipAttribute(RelationshipNode relationshipNode, String name)
  {
    return _factory.getRelationshipAttributeValue(relationshipNode, name);
  }
  
  /**
   * Get the value for a specific resource attribute
   * @param resource
   * @param name
   */
  public String getResourceAttributeValue(Resource resource, String name)
  {
    return _factory.getResourceAttributeValue(resource, name);
  }

  
  /**
   * Import and merge the relationship models into this work unit.
   * @param models
   */
  public boolean importModels(RelationshipModels models)
  {
    // False only for null input. A null or empty model list still returns true.
    boolean status = true;
    
    if(null != models)
    {
      
      List<RelationshipModel> modelList = models.getRelationshipModel();
      
      if(null != modelList)
      {
        for (RelationshipModel rmcurr: modelList)
        {
          Resource src = rmcurr.getResource(); 
          // A resource with neither id nor type has no key, so it is tracked as imported.
          Resource local = getResource(src.getId(), src.getType());
          RelationshipModelTracker tracker = getRelationshipModelTrackerForResource(null != local ? local : src);
          copyResourceAttributes(src, tracker.getResource());
          
          if(null != rmcurr.getRelationshipNodes())
          {
            for (RelationshipNode rn: rmcurr.getRelationshipNodes().getRelationshipNode())
            {
              importNodeToTracker(tracker, rn);
            }
          }
        }
      }
    }
    else
    {
      status = false;
    }
    
    return status;
  }

  private void importNodeToTracker(RelationshipModelTracker tracker, RelationshipNode rn)
  {
    Resource currResource = rn.getResource();
    
    if(null != currResource)
    {
      // get the resource from the factory based on id and type only.
      Resource localResource = getResource(currResource.getId(), currResource.getType());
      if(null != localResource)
      {
        // copy resource attributes
        copyResourceAttributes(currResource, localResource);
        // The relationship is found or added before its attributes are copied, so the attributes
        // land on the existing node when there is one.
        RelationshipNode rnCurr = getRelationshipNode(tracker, localResource, rn.getType()); 
        if(null != rnCurr)
        {
          // copy relationship attributes
          if(null != rn.getRelationshipAttributes())
          {
            List<RelationshipAttribute> attList = rn.getRelationshipAttributes().getRelationshipAttribute();
            if(null != attList)
            {
              for(RelationshipAttribute cra : attList)
              {
                addRelationshipAttribute( rnCurr, cra.getName(), cra.getValue());
              }
            }
          }
        }
      }
    }
  }

  /**
   * Null source fields leave the destination unchanged. Id and type are not copied, so the
   * destination keeps its own key. Attributes are set one by one through the factory.
   */
  private void copyResourceAttributes(Resource src, Resource dest)
  {
    // copy Resource Values
    if(null != src.getAnalysisDate())
    {
      dest.setAnalysisDate(src.getAnalysisDate());
    }
    
    if(null != src.getLabel())
    {
      dest.setLabel(src.getLabel());
    }
    
    if(null != src.getResourceId())
    {
      dest.setResourceId(src.getResourceId());
    }
    
    // copy resource attributes
    if(null != src.getResourceAttributes())
    {
      List<ResourceAttribute> attList = src.getResourceAttributes().getResourceAttribute();
      if(null != attList)
      {
        for(ResourceAttribute cra : attList )
        {
          addResourceAttribute(dest, cra.getName(), cra.getValue());
        }
      }
    }
  }
}
