package com.ralnoro.dmv.relationship.ox;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.XmlMappingException;

/**
 * This factory is for Resources, RelationshipModels and RelationshipNodes, This
 * factroy directly extends ObjectFactory to inherit the SR Resource tree.
 * 
 * 
 */
public class RelationshipObjectFactory extends ObjectFactory {
	Logger _logger = LoggerFactory.getLogger(getClass());
	/** Counter for temporary id creation; wraps back to 0 after 9999999 */
	private static int _object_creation_counter = 0;
	/**
	 * Both fields are injected from the same bean named "marshaller", so that bean must implement
	 * both Marshaller and Unmarshaller.
	 */
	@Autowired
	@Qualifier("marshaller")
	private Marshaller _marshaller = null;
	@Autowired
	@Qualifier("marshaller")
	private Unmarshaller _unmarshaller = null;

	public XMLGregorianCalendar getXMLDateFromJavaDate(Date d) {
		// Create an instance of GregorianCalendar.
		GregorianCalendar calendarSourceDate = new GregorianCalendar();

		// Set the date of calendarSourceDate to the source of
		// the conversion.
		calendarSourceDate.setTime(d);

		XMLGregorianCalendar returnDate = null;

		// Convert the calendar to a W3C date; stays null if no
		// DatatypeFactory is available.
		try {
			DatatypeFactory df = DatatypeFactory.newInstance();
			returnDate = df.newXMLGregorianCalendar(calendarSourceDate);
		} catch (DatatypeConfigurationException e) {
			_logger.debug(e.getLocalizedMessage());
		}
		// Return the resulting W3C date.
		return returnDate;
	}

	/**
	 * xmlDate must not be null.
	 */
	public Date getDateXMLDate(XMLGregorianCalendar xmlDate) {
		return xmlDate.toGregorianCalendar().getTime();
	}

	/**
	 * Duplicates are found by type and id, not by equals, so a resource with the same type and id
	 * but another label is not added. Existing entries need a non-null type and id.
	 */
	public void addResourceToResourceList(Resource r, List<Resource> resources) {
		boolean add = true;
		for (Resource existing : resources) {
			if (existing.getType().equals(r.getType())
					&& existing.getId().equals(r.getId()))
				add = false;
		}
		if (add)
			resources.add(r);
	}

	public void marshallResourcesToFile(String fileName, Resources resources) {
		marshallObjectToFile(resources, fileName);
	}

	public void marshallRelationshipModelToFile(RelationshipModel model,
			String fileName) {
		marshallObjectToFile(model, fileName);
	}

	public void marshallRelationshipModelsToFile(RelationshipModels models,
			String fileName) {
		marshallObjectToFile(models, fileName);
	}

	/**
	 * Failures are printed, not thrown. The file is truncated when opened, so a failed marshal can
	 * leave a partial or empty file behind.
	 */
	public void marshallObjectToFile(Object object, String fileName) {
		FileOutputStream fos = null;
		try {

			fos = new FileOutputStream(fileName);

			_marshaller.marshal(object, new StreamResult(fos));

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (XmlMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {

			if (fos != null)
				try {
					fos.close();
				} catch (IOException e) {
				}

		}

	}

	/**
	 * The cast throws ClassCastException when the file's root element maps to another class. A
	 * null from a failed read passes through.
	 */
	public Resources unMarshallResourcesFromFile(String fileName) {

		return (Resources) unMarshallObjectFromFile(fileName);
	}

	public RelationshipModels unMarshallRelationshipModelsFromFile(
			String fileName) {
		return (RelationshipModels) unMarshallObjectFromFile(fileName);

	}

	public RelationshipModel unMarshallRelationshipModelFromFile(String fileName) {
		return (RelationshipModel) unMarshallObjectFromFile(fileName);
	}

	/**
	 * Returns null when the file is missing or cannot be parsed; the error is logged, not thrown.
	 */
	public Object unMarshallObjectFromFile(String fileName) {
		Object returnObject = null;
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(fileName);
			returnObject = _unmarshaller.unmarshal(new StreamSource(fin));

		} catch (FileNotFoundException e) {
			_logger.error(
					"Error trying to unmarshall resources from "
							+ fileName, e);
		} catch (XmlMappingException e) {
			_logger.error(
					"Error trying to unmarshall resources from "
							+ fileName, e);
		} catch (IOException e) {
			_logger.error(
					"Error trying to unmarshall resources from "
							+ fileName, e);
		} finally {

			if (fin != null)
				try {
					fin.close();
				} catch (IOException e) {
					_logger.debug(
							"Error closing stream when unmarshalling "
									+ fileName, e);
				}

		}

		return returnObject;

	}

	public String marshallResourcesToString(Resources resources) {
		return marshallObjectToString(resources);
	}

	public String marshallRelationshipModelToString(RelationshipModel model) {
		return marshallObjectToString(model);
	}

	public String marshallRelationshipModelsToString(RelationshipModels models) {
		return marshallObjectToString(models);
	}

	/**
	 * Returns "" on failure. The bytes are decoded as UTF-8, so the marshaller must write UTF-8
	 * for non-ASCII text to come back intact.
	 */
	private String marshallObjectToString(Object object) {
		String result = "";

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		StreamResult stream = new StreamResult(baos);

		try {
			_marshaller.marshal(object, stream);
			result = baos.toString("UTF-8");

		} catch (XmlMappingException e) {
			_logger.error(
					"Error marshalling resources to string", e);

		} catch (IOException e1) {
			_logger.error(
					"Error marshalling resources to string", e1);

		}

		return result;
	}

	public Resources unMarshallResourcesFromString(String xml) {
		return (Resources) unMarshallObjectFromString(xml);
	}

	public RelationshipModel unMarshallRelationshipModelFromString(String xml) {
		return (RelationshipModel) unMarshallObjectFromString(xml);
	}

	public RelationshipModels unMarshallRelationshipModelsFromString(String xml) {
		return (RelationshipModels) unMarshallObjectFromString(xml);
	}

	/**
	 * Null input returns null without logging. Parse failures log the whole input and return null.
	 */
	public Object unMarshallObjectFromString(String xml) {
		Object object = null;
		if (null == xml)
			return object;
		StringReader sr = null;
		try {

			sr = new StringReader(xml);

			object = _unmarshaller.unmarshal(new StreamSource(sr));

		} catch (XmlMappingException e) {
			_logger.error(
					"Error unmarshalling resources from string input: "
							+ xml, e);
		} catch (IOException e) {
			_logger.error(
					"Error unmarshalling resources from string input: "
							+ xml, e);
		} finally {

			sr.close();

		}

		return object;

	}

	/**
	 * Create a resource with temporary ID and caller specified label/type/id
	 * 
	 * @param label
	 * @param type
	 * @param id
	 * @return
	 */
	public Resource createResource(String label, String type, String id) {
		Resource r = createResource();

		if (null != r) {
			r.setLabel(label);
			r.setType(type);
			r.setId(id);
		}

		return r;

	}

	/**
	 * Simply create and return a new empty resource object with a temporary
	 * (unique) ID value assigned
	 * 
	 * @return New resource object
	 * @see ObjectFactory
	 */

	@Override
	public Resource createResource() {

		Resource r = super.createResource();

		// Every resource made by this factory gets a fresh id from makeID, so its id starts with
		// "$".
		r.setResourceId(makeID());

		return r;

	}

	/**
	 * To determine if the incoming ID is temporary or NOT
	 * 
	 * @param id
	 *            - a resource id String
	 * @return boolean - true if the ID is temporary false if not
	 */
	public synchronized static boolean isTemporaryId(String id) {
		// id must not be null. An empty id is not temporary. The "$" test matches the prefix that
		// makeID writes.
		boolean is_temp = false;
		if (id.length() > 0) {
			if (id.startsWith("$"))
				is_temp = true;
		}

		return is_temp;
	}

	/**
	 * Create a new ID for use in the process of creating resources and
	 * relationship models
	 * 
	 * @return
	 */
	public synchronized static String makeID() {
		// Example: a counter of 42 gives "42", padded to seven digits as "0000042", returned as
		// "$0000042". Because the counter resets after 9999999, ids repeat after ten million
		// calls. Synchronized on the class so that read, pad and increment happen together.
		StringBuffer new_id = new StringBuffer(
				String.valueOf(_object_creation_counter));
		int start_length = new_id.length();
		for (int i = 7; i > start_length; i--) {
			new_id.insert(0, "0");
		}
		new_id.insert(0, "$");

		_object_creation_counter++;
		if (_object_creation_counter > 9999999) {
			_object_creation_counter = 0;
		}
		return new_id.toString();
	}

	/**
	 * Utility method to set value on resource attribute. Will modify existing
	 * record if present, or add a new entry to bag if not.
	 * 
	 * @param r
	 *            - resource to set value on
	 * @param name
	 *            - name of the attribute to search for/create
	 * @param value
	 *            - value to assign to the new/updated record
	 * @return - boolean - true if no problems encountered updating the record,
	 *         false otherwise (such as null passed-in resource)
	 */
	public boolean setResourceAttributeValue(Resource r, String name,
			String value) {
		// Returns false only for a null resource. Names compare case-sensitively, and only the
		// first match is updated, so later duplicates keep their old values. Every stored
		// attribute needs a non-null name.
		boolean result = false;

		if (null == r) {
			return result;
		}
		ResourceAttributes resourceAttributes = r.getResourceAttributes();
		ResourceAttribute attribute;

		// With no bag yet, a new bag is created that holds only this attribute.
		if (null == resourceAttributes) {
			resourceAttributes = createResourceAttributes();
			r.setResourceAttributes(resourceAttributes);
			attribute = createResourceAttribute();
			resourceAttributes.getResourceAttribute().add(attribute);
			attribute.setName(name);
			attribute.setValue(value);

		} else {
			List<ResourceAttribute> attributes = resourceAttributes
					.getResourceAttribute();
			attribute = null;
			for (ResourceAttribute a : attributes) {
				if (a.getName().equals(name)) {
					attribute = a;
					break;
				}
			}
			if (null == attribute) {
				attribute = createResourceAttribute();
				attribute.setName(name);
				resourceAttributes.getResourceAttribute().add(attribute);
			}
			attribute.setValue(value);

		}

		result = true;

		return result;

	}

	/**
	 * Utilty method to set value on a relationship attribute. Like
	 * resouruceAttribute, this method will add a new attribute if one doesn't
	 * already exist, or will modify existing entry if present.
	 * 
	 * @param rn
	 *            - Relationship node to modify attribute on
	 * @param name
	 *            - name of attribute to look for & add/mutate as necessary
	 * @param value
	 *            - new value to assign to attribute
	 * @return true if no problems encountered (such as null relationship node
	 *         passed-in)
	 */
	public boolean setRelationshipAttributeValue(RelationshipNode rn,
			String name, String value) {
		// Same rules as setResourceAttributeValue: false only for a null node, and only the first
		// exact-name match is updated.
		boolean result = false;
		if (null == rn) {
			return result;
		}

		RelationshipAttributes relationshipAttributes = rn
				.getRelationshipAttributes();

		RelationshipAttribute attribute;
		if (null == relationshipAttributes) {
			relationshipAttributes = createRelationshipAttributes();
			rn.setRelationshipAttributes(relationshipAttributes);

			attribute = createRelationshipAttribute();
			relationshipAttributes.getRelationshipAttribute().add(attribute);
			attribute.setName(name);
			attribute.setValue(value);

		} else {
			List<RelationshipAttribute> attributes = relationshipAttributes
					.getRelationshipAttribute();
			attribute = null;
			for (RelationshipAttribute a : attributes) {
				if (a.getName().equals(name)) {
					attribute = a;
					break;
				}
			}
			if (null == attribute) {
				attribute = createRelationshipAttribute();
				attribute.setName(name);
				relationshipAttributes.getRelationshipAttribute().add(attribute);
			}
			attribute.setValue(value);
		}

		result = true;
		return result;

	}

	/**
	 * Add a child/parent relationship in a containing relationshipModel.. This
	 * doesn't care how the model relates to the relationship.
	 * 
	 * Will add a new relationship node to the model (consuming apis of this
	 * class need to watch the directionality of the nodes on their own).
	 * 
	 * @param model
	 *            - model to be added to (if not already present)
	 * @param modelOwner
	 *            - resource which the model refers to
	 * @param relType
	 *            - type of the relationship
	 * @param relatedResource
	 * @param direction
	 *            - the direction stored on the new relationship node
	 * @return the new node, or null if the relationship is already in the model
	 */

	public RelationshipNode addRelationshipToModel(RelationshipModel model,
			Resource modelOwner, RelationshipType relType,
			Resource relatedResource, int direction) {
		RelationshipNode relNode = null;

		if (null == model) {
			throw new IllegalArgumentException("Model cannot be null");
		}

		// Duplicates are judged on owner, type and related resource only. A repeat call with
		// another direction returns null and leaves the stored direction unchanged. If the model's
		// resource is neither modelOwner nor relatedResource, the check finds nothing and the node
		// is still added.
		if (isRelationshipInModel(model, modelOwner, relType, relatedResource)) {
			return relNode;
		}

		RelationshipNodes relationshipNodes = model.getRelationshipNodes();
		if (null == relationshipNodes) {
			relationshipNodes = createRelationshipNodes();
			model.setRelationshipNodes(relationshipNodes);
		}

		relNode = createRelationshipNode();

		// The int is boxed, so nodes made here always carry the direction attribute, even when it
		// is 1.
		relNode.setDirection(direction);

		relNode.setType(relType);
		relNode.setResource(relatedResource);

		List<RelationshipNode> relationshipNodeList = relationshipNodes
				.getRelationshipNode();
		relationshipNodeList.add(relNode);

		return relNode;
	}

	/**
	 * Simple utility method to check for relationship definition in containing
	 * model parameter.
	 * 
	 * @param model
	 *            - RelationshipModel instance to search
	 * @param modelOwner
	 *            - resource which relationshipModel refers to (used for
	 *            context)
	 * @param type
	 *            - symbolic type for relationship
	 * @param related
	 *            - resource related to modelOwner
	 * @return - <b>true</b> If relationship is already defined in parameter
	 *         model instance <br/>
	 *         <b>false</b> if modelOwner/type/related is not currently defined
	 *         in model
	 */
	public boolean isRelationshipInModel(RelationshipModel model,
			Resource modelOwner, RelationshipType type, Resource related) {
		boolean result = false;

		if (null != getRelationshipNodeFromModel(model, modelOwner, type,
				related))
			result = true;
		return result;

	}

	/**
	 * Method to search a model for a specific type of relationship. The
	 * model's own resource may be either modelOwner or related; the node is
	 * matched against the other one.
	 * 
	 * @param model
	 *            - Relationship model to check for matches
	 * @param modelOwner
	 *            - Resource which model refers to
	 * @param type
	 *            - Type of relationship
	 * @param related
	 *            - a resource related to owner
	 * @return RelationshipNode if match is found in model
	 */
	public RelationshipNode getRelationshipNodeFromModel(
			RelationshipModel model, Resource modelOwner,
			RelationshipType type, Resource related) {
		RelationshipNode result = null;

		// model and its resource must not be null.
		RelationshipNodes relationshipNodes = model.getRelationshipNodes();
		if (null == relationshipNodes) {
			return result;
		}

		Resource target = null;
		Resource resource = model.getResource();
		// Resources compare with Resource.equals. When both modelOwner and related equal the
		// model's resource, related is the target.
		if (resource.equals(modelOwner)) {
			target = related;
		} else if (resource.equals(related)) {
			target = modelOwner;
		} else {
			// relationship does not belong to parameter
			return result;
		}

		List<RelationshipNode> nodeList = relationshipNodes
				.getRelationshipNode();
		// The first node matching both resource and type is returned; direction is ignored.
		for (RelationshipNode relationshipNode : nodeList) {

			if (relationshipNode.getResource().equals(target)
					&& relationshipNode.getType().equals(type)) {
				result = relationshipNode;
				break;
			}
		}

		return result;

	}

	/**
	 * There is no check for an existing model, so calling this twice for one owner gives two
	 * models. doesRelatinoshipModelExist can be used first to avoid that.
	 */
	public RelationshipModel addRelationshipModel(RelationshipModels models,
			Resource owner) {
		RelationshipModel model = createRelationshipModel();
		models.getRelationshipModel().add(model);
		model.setResource(owner);

		return model;
	}

	/**
	 * Returns the first model whose resource equals the given one, or null. Every model in the
	 * list needs a non-null resource.
	 */
	public RelationshipModel getRelationshipModelForResource(
			RelationshipModels models, Resource resource) {
		RelationshipModel result = null;

		List<RelationshipModel> rmList = models.getRelationshipModel();

		for (RelationshipModel rm : rmList) {
			if (rm.getResource().equals(resource))
				return rm;
		}

		return result;
	}

	public boolean doesRelatinoshipModelExist(RelationshipModels models,
			Resource resource) {
		boolean result = false;

		if (null != getRelationshipModelForResource(models, resource)) {
			result = true;
		}

		return result;
	}

	/**
	 * rn must not be null. Returns "" when the attribute is absent, so absent and empty values
	 * look the same; a stored null value comes back as null.
	 */
	public String getRelationshipAttributeValue(RelationshipNode rn, String name) {
		String result = "";
		RelationshipAttributes relationshipAttributes = rn
				.getRelationshipAttributes();

		RelationshipAttribute attribute = null;
		if (null != relationshipAttributes) {
			List<RelationshipAttribute> attributes = relationshipAttributes
					.getRelationshipAttribute();
			for (RelationshipAttribute a : attributes) {
				if (a.getName().equals(name)) {
					attribute = a;
					break;
				}
			}
			if (null != attribute) {
				result = attribute.getValue();
			}
		}

		return result;
	}
	
	/**
	 * Same lookup rules as getRelationshipAttributeValue; r must not be null.
	 */
	public String getResourceAttributeValue(Resource r, String name) {
		String result = "";
		ResourceAttributes resourceAttributes = r
				.getResourceAttributes();

		ResourceAttribute attribute = null;
		if (null != resourceAttributes) {
			List<ResourceAttribute> attributes = resourceAttributes
					.getResourceAttribute();
			for (ResourceAttribute a : attributes) {
				if (a.getName().equals(name)) {
					attribute = a;
					break;
				}
			}
			if (null != attribute) {
				result = attribute.getValue();
			}
		}

		return result;
	}

}
