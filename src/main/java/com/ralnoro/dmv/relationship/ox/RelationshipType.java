/*
 * Six relationship type codes for the XML type relationshipType; fromValue uses valueOf, so an
 * unknown name throws IllegalArgumentException.
 */
package com.ralnoro.dmv.relationship.ox;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for relationshipType.
 * 
 */
@XmlType(name = "relationshipType")
@XmlEnum
public enum RelationshipType {

	D,

	I,

	P,

	A,

	E,

	S;

	public String value() {
		return name();
	}

	public static RelationshipType fromValue(String v) {
		return valueOf(v);
	}

}
