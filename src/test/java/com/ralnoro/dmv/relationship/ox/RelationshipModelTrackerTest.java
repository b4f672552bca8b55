/*
 * Checks a RelationshipModelTracker built on a fresh model (its per-type populated flags, its
 * in-fetch flag and its equality), then the integer codes of Direction and the default direction
 * of a new RelationshipNode.
 */
package com.ralnoro.dmv.relationship.ox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The model tracker and the codes of a relationship node.
 */
public class RelationshipModelTrackerTest {

	private final RelationshipObjectFactory factory = new RelationshipObjectFactory();

	@Test
	public void trackerIsPopulatedOnlyOnceEveryTypeIsSet() {
		RelationshipModel model = factory.createRelationshipModel();
		RelationshipModelTracker tracker = new RelationshipModelTracker(model);
		// isPopulated is checked before each set, so it must stay false until the last
		// RelationshipType value has been marked.
		for (RelationshipType t : RelationshipType.values()) {
			assertFalse(tracker.isPopulated());
			tracker.setRelationhshipPopulated(t);
			assertTrue(tracker.hasRelationshipPopulated(t));
		}
		assertTrue(tracker.isPopulated());

		assertFalse(tracker.inModelFetch());
		tracker.setInModelFetch(true);
		assertTrue(tracker.inModelFetch());
	}

	@Test
	public void trackersAreEqualOnlyForTheSameModelInstance() {
		RelationshipModel model = factory.createRelationshipModel();
		// Equality and hash code follow the model instance, so two trackers on one model collapse
		// to one set entry, while a second model gives an unequal tracker.
		assertEquals(new RelationshipModelTracker(model), new RelationshipModelTracker(model));
		assertEquals(1, new HashSet<RelationshipModelTracker>(Arrays.asList(new RelationshipModelTracker(model),
				new RelationshipModelTracker(model))).size());
		assertNotEquals(new RelationshipModelTracker(model),
				new RelationshipModelTracker(factory.createRelationshipModel()));
	}

	@Test
	public void codesOfTypeAndDirection() {
		assertEquals(1, Direction.DEPENDENT.intValue());
		assertEquals(2, Direction.USEDBY.intValue());
		assertEquals(3, Direction.BOTH.intValue());
		assertEquals(Direction.BOTH, Direction.fromValue("BOTH"));
		assertEquals(RelationshipType.P, RelationshipType.fromValue(RelationshipType.P.value()));

		RelationshipNode node = factory.createRelationshipNode();
		assertEquals(1, node.getDirection());
		node.setDirection(3);
		assertEquals(3, node.getDirection());
		// Null clears the stored direction, and the getter then falls back to 1, the DEPENDENT
		// code.
		node.setDirection(null);
		assertEquals(1, node.getDirection());
	}

}
