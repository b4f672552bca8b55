/*
 * Tracks one RelationshipModel and which RelationshipType values have been filled in for it.
 * Callers mark each type with setRelationhshipPopulated, and isPopulated turns true only once all
 * six types are marked. The fetch flag is a plain boolean that callers set and read themselves.
 * Two trackers are equal only when they wrap the same model instance.
 */
package com.ralnoro.dmv.relationship.ox;

import java.util.EnumSet;

/**
 * State class for tracking components related to a particular OR model
 *
 */
public class RelationshipModelTracker {

	Resource _resource = null;
	RelationshipModel _model =null;
	
	EnumSet<RelationshipType> _relationshipsPopulated = EnumSet.noneOf(RelationshipType.class);
	
	boolean _modelFetchState=false; 
		
	public RelationshipModelTracker(RelationshipModel rm) {
		_model = rm;
		// rm must not be null; the resource is read once here, so a later setResource on the model
		// is not seen by getResource.
		_resource = rm.getResource();
	}
	
	public Resource getResource() {
		return _resource;
	}

	public RelationshipModel getRelationshipModel() {
		return _model;
	}
	
	public boolean isPopulated (){
		boolean result = true;
		
		if (! hasAllRelationshipsPopulated()) 
			result = false;

		return result;
	}
	

	
	private boolean hasAllRelationshipsPopulated() {
		return hasAll(_relationshipsPopulated);
	}
	
	private boolean hasAll(EnumSet<RelationshipType> s) {
		// Checks every RelationshipType constant, so an empty set gives false.
		for (RelationshipType a : EnumSet.allOf(RelationshipType.class)) {
			if (!s.contains(a))return false;
		}
		return true;
	}
	
	public boolean inModelFetch() {
		return _modelFetchState;
	}
	
	public void setInModelFetch(boolean state) {
		_modelFetchState = state;
	}

	public boolean hasRelationshipPopulated(RelationshipType r) {
		return _relationshipsPopulated.contains(r);
	}
	
	public void setRelationhshipPopulated(RelationshipType r) {
		// Marking the same type twice leaves the set unchanged.
		_relationshipsPopulated.add(r);
	}

	@Override
	public String toString(){
		String s = "";
		
		if (null != _model) {
			s += "MODEL:"+ _model.toString();
			s += "_";
		}

		if (null != _resource) {
			s += "RES:"+ _resource.toString();
			s += "_";
		}
		
		if (s.length()==0)s=super.toString();
		
		return s;
	}

	@Override
	public boolean equals(Object o) {
		boolean result =false;
		
		if (o instanceof RelationshipModelTracker) {
			RelationshipModelTracker t = (RelationshipModelTracker)o;
			// Compares model references, not contents, which is why hashCode uses
			// identityHashCode.
			if (this._model == t._model) result = true;
		}
		
		return result;
	}

	/**
	 * Hashes the model instance, as equals compares it.
	 */
	@Override
	public int hashCode() {
		return System.identityHashCode(_model);
	}
	

	
}
