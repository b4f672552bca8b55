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
 * Java class for the ResourceAttributes element: a list of ResourceAttribute elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "resourceAttribute" })
@XmlRootElement(name = "ResourceAttributes")
public class ResourceAttributes implements Serializable {

	private final static long serialVersionUID = 100L;
	@XmlElement(name = "ResourceAttribute")
	protected List<ResourceAttribute> resourceAttribute;

	/**
	 * Gets the value of the resourceAttribute property.
	 * 
	 * <p>
	 * This returns the live list, not a snapshot, so a change to it is a
	 * change to this object.
	 * 
	 * @return objects of the following type in the list {@link ResourceAttribute }
	 * 
	 */
	public List<ResourceAttribute> getResourceAttribute() {
		if (resourceAttribute == null) {
			resourceAttribute = new ArrayList<ResourceAttribute>();
		}
		return this.resourceAttribute;
	}

}
