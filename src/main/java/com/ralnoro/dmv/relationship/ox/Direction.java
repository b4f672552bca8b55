/*
 * Three directions numbered 1 to 3; value and fromValue use the constant name, not the number.
 */
package com.ralnoro.dmv.relationship.ox;

public enum Direction {
	DEPENDENT(1), USEDBY(2), BOTH(3);
	private final int _value;
	private Direction(int i) {
		_value = i;
	}
	public String value() {
		return name();
	}
	public static Direction fromValue(String v) {
		return valueOf(v);
	}
	public int intValue(){
		return _value;
	}
}
