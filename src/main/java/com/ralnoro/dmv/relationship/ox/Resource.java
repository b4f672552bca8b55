package com.ralnoro.dmv.relationship.ox;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB binds the fields directly, not the getters and setters. propOrder lists only the child
 * element because the other fields are XML attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "resourceAttributes"
})
@XmlRootElement(name = "Resource")
public class Resource implements Serializable  {
  
    // Changing this value makes earlier serialized instances fail to deserialize.
    private static final long serialVersionUID = 100L;

    // When null, the ResourceAttributes element is left out.
    @XmlElement(name = "ResourceAttributes")
    protected ResourceAttributes resourceAttributes;  
    
    @XmlAttribute
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar analysisDate;
    
    // As an XML ID, this must be unique within one document and must be a valid NCName.
    // CollapsedStringAdapter trims it and collapses internal whitespace on unmarshal.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String resourceId;
    
    // On unmarshal, this is resolved to the object whose @XmlID matches. On marshal, the
    // referenced object's ID is written, so that object needs an @XmlID.
    @XmlAttribute
    @XmlIDREF
    @XmlSchemaType(name = "IDREF")
    protected Object objRef;
    
    @XmlAttribute(required = true)
    protected String label;
    
    // required only marks the generated schema; without schema validation, a missing attribute
    // stays null. The work unit builds its keys from id and type.
    @XmlAttribute(required = true)
    protected String id;         
    
    @XmlAttribute(required = true)
    protected String type;   
    
    /**
     * Gets the value of the resourceAttributes property.
     * 
     * @return
     *     possible object is
     *     {@link ResourceAttributes }
     *     
     */
    public ResourceAttributes getResourceAttributes() {
        return resourceAttributes;
    }

    /**
     * Sets the value of the resourceAttributes property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceAttributes }
     *     
     */
    public void setResourceAttributes(ResourceAttributes value) {
        this.resourceAttributes = value;
    }

    /**
     * Gets the value of the analysisDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getAnalysisDate() {
        return analysisDate;
    }

    /**
     * Sets the value of the analysisDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setAnalysisDate(XMLGregorianCalendar value) {
        this.analysisDate = value;
    }

    /**
     * Gets the value of the resourceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * Sets the value of the resourceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResourceId(String value) {
        this.resourceId = value;
    }

    /**
     * Gets the value of the objRef property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getObjRef() {
        return objRef;
    }

    /**
     * Sets the value of the objRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setObjRef(Object value) {
        this.objRef = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
