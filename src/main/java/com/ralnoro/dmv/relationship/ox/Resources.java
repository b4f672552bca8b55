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
 * Java class for the Resources element: a list of Resource elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "resource" })
@XmlRootElement(name = "Resources")
public class Resources implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "Resource")
	protected List<Resource> resource;

	/**
	 * Gets the value of the resource property.
	 * 
	 * <p>
	 * This returns the live list, not a snapshot, so a change to it is a
	 * change to this object.
	 * 
	 * @return objects of the following type in the list {@link Resource }
	 * 
	 */
	public List<Resource> getResource() {
		if (resource == null) {
			resource = new ArrayList<Resource>();
		}
		return this.resource;
	}

}
