package com.ralnoro.dmv.relationship.ox;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>
 * This object contains factory methods for each Java content interface and
 * Java element interface in the com.ralnoro.dmv.relationship.ox package.
 * JAXB reads it to find the classes of the package.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create an instance of {@link Resource }
	 * 
	 */
	public Resource createResource() {
		return new Resource();
	}

	/**
	 * Create an instance of {@link Resources }
	 * 
	 */
	public Resources createResources() {
		return new Resources();
	}

	/**
	 * Create an instance of {@link ResourceAttributes }
	 * 
	 */
	public ResourceAttributes createResourceAttributes() {
		return new ResourceAttributes();
	}

	/**
	 * Create an instance of {@link ResourceAttribute }
	 * 
	 */
	public ResourceAttribute createResourceAttribute() {
		return new ResourceAttribute();
	}

	/**
	 * Create an instance of {@link RelationshipModels }
	 * 
	 */
	public RelationshipModels createRelationshipModels() {
		return new RelationshipModels();
	}

	/**
	 * Create an instance of {@link RelationshipModel }
	 * 
	 */
	public RelationshipModel createRelationshipModel() {
		return new RelationshipModel();
	}

	/**
	 * Create an instance of {@link RelationshipNodes }
	 * 
	 */
	public RelationshipNodes createRelationshipNodes() {
		return new RelationshipNodes();
	}

	/**
	 * Create an instance of {@link RelationshipNode }
	 * 
	 */
	public RelationshipNode createRelationshipNode() {
		return new RelationshipNode();
	}

	/**
	 * Create an instance of {@link RelationshipAttributes }
	 * 
	 */
	public RelationshipAttributes createRelationshipAttributes() {
		return new RelationshipAttributes();
	}

	/**
	 * Create an instance of {@link RelationshipAttribute }
	 * 
	 */
	public RelationshipAttribute createRelationshipAttribute() {
		return new RelationshipAttribute();
	}

}
