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
 * Java class for the RelationshipNodes element: a list of RelationshipNode elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "relationshipNode" })
@XmlRootElement(name = "RelationshipNodes")
public class RelationshipNodes implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "RelationshipNode")
	protected List<RelationshipNode> relationshipNode;

	/**
	 * Gets the value of the relationshipNode property.
	 * 
	 * <p>
	 * This returns the live list, not a snapshot, so a change to it is a
	 * change to this object.
	 * 
	 * @return objects of the following type in the list {@link RelationshipNode }
	 * 
	 */
	public List<RelationshipNode> getRelationshipNode() {
		if (relationshipNode == null) {
			relationshipNode = new ArrayList<RelationshipNode>();
		}
		return this.relationshipNode;
	}

}
