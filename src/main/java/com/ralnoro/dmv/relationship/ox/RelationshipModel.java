package com.ralnoro.dmv.relationship.ox;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the RelationshipModel element: a Resource followed by its
 * optional RelationshipNodes.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "resource", "relationshipNodes" })
@XmlRootElement(name = "RelationshipModel")
public class RelationshipModel implements Serializable {

	// Changing this value stops previously serialized instances from deserializing.
	final static private long serialVersionUID = 100L;
	
	// propOrder puts Resource before RelationshipNodes in the XML. Resource is required;
	// RelationshipNodes may be absent, and is then null here.
	@XmlElement(name = "Resource", required = true)
	protected Resource resource;
	@XmlElement(name = "RelationshipNodes" )
	protected RelationshipNodes relationshipNodes;

	/**
	 * Gets the value of the resource property.
	 * 
	 * @return possible object is {@link Resource }
	 * 
	 */
	public Resource getResource() {
		return resource;
	}

	/**
	 * Sets the value of the resource property.
	 * 
	 * @param value
	 *            allowed object is {@link Resource }
	 * 
	 */
	public void setResource(Resource value) {
		this.resource = value;
	}

	/**
	 * Gets the value of the relationshipNodes property.
	 * 
	 * @return possible object is {@link RelationshipNodes }
	 * 
	 */
	public RelationshipNodes getRelationshipNodes() {
		return relationshipNodes;
	}

	/**
	 * Sets the value of the relationshipNodes property.
	 * 
	 * @param value
	 *            allowed object is {@link RelationshipNodes }
	 * 
	 */
	public void setRelationshipNodes(RelationshipNodes value) {
		this.relationshipNodes = value;
	}

}
