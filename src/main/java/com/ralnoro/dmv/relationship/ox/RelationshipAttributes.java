package com.ralnoro.dmv.relationship.ox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for the RelationshipAttributes element: a list of RelationshipAttribute elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "relationshipAttribute" })
@XmlRootElement(name = "RelationshipAttributes")
public class RelationshipAttributes implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "RelationshipAttribute")
	protected List<RelationshipAttribute> relationshipAttribute;

	/**
	 * Gets the value of the relationshipAttribute property.
	 * 
	 * <p>
	 * This returns the live list, not a snapshot, so a change to it is a
	 * change to this object.
	 * 
	 * @return objects of the following type in the list {@link RelationshipAttribute }
	 * 
	 */
	public List<RelationshipAttribute> getRelationshipAttribute() {
		if (relationshipAttribute == null) {
			relationshipAttribute = new ArrayList<RelationshipAttribute>();
		}
		return this.relationshipAttribute;
	}

}
