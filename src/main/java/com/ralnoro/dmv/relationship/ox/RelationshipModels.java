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
 * Java class for the RelationshipModels element: a list of RelationshipModel elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "relationshipModel" })
@XmlRootElement(name = "RelationshipModels")
public class RelationshipModels implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "RelationshipModel")
	protected List<RelationshipModel> relationshipModel;

	/**
	 * Gets the value of the relationshipModel property.
	 * 
	 * <p>
	 * This returns the live list, not a snapshot, so a change to it is a
	 * change to this object.
	 * 
	 * @return objects of the following type in the list {@link RelationshipModel }
	 * 
	 */
	public List<RelationshipModel> getRelationshipModel() {
		if (relationshipModel == null) {
			relationshipModel = new ArrayList<RelationshipModel>();
		}
		return this.relationshipModel;
	}

}
