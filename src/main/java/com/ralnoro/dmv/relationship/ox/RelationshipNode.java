package com.ralnoro.dmv.relationship.ox;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the RelationshipNode element: a Resource with optional
 * RelationshipAttributes, a required relationship type attribute and an
 * optional direction attribute (1 when absent).
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "resource", "relationshipAttributes" })
@XmlRootElement(name = "RelationshipNode")
public class RelationshipNode implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "Resource", required = true)
	protected Resource resource;
	@XmlElement(name = "RelationshipAttributes")
	protected RelationshipAttributes relationshipAttributes;
	// The schema requires type, but a node built in code has a null type until setType is called.
	@XmlAttribute(required = true)
	protected RelationshipType type;
	// Null when the attribute is absent; getDirection then reports 1.
	@XmlAttribute
	protected Integer direction;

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
	 * Gets the value of the relationshipAttributes property.
	 * 
	 * @return possible object is {@link RelationshipAttributes }
	 * 
	 */
	public RelationshipAttributes getRelationshipAttributes() {
		return relationshipAttributes;
	}

	/**
	 * Sets the value of the relationshipAttributes property.
	 * 
	 * @param value
	 *            allowed object is {@link RelationshipAttributes }
	 * 
	 */
	public void setRelationshipAttributes(RelationshipAttributes value) {
		this.relationshipAttributes = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link RelationshipType }
	 * 
	 */
	public RelationshipType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link RelationshipType }
	 * 
	 */
	public void setType(RelationshipType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the direction property.
	 * 
	 * 
	 */
	public int getDirection() {
		// An absent attribute reads as Direction.DEPENDENT. setDirection(null) clears the field,
		// marshalling then omits the attribute, and reads return DEPENDENT again.
		if (direction == null) {
			return Direction.DEPENDENT.intValue();
		} else {
			return direction;
		}
	}

	/**
	 * Sets the value of the direction property.
	 * 
	 * 
	 */
	public void setDirection(Integer value) {
		this.direction = value;
	}

}
