/*
 * Exercises a RelationshipObjectFactory built with new. It covers resource creation and temporary
 * ids, name-value attributes on resources and on relationship nodes, and models whose nodes are
 * found from either resource. It also covers date conversion and a resource list kept free of
 * duplicates. Each test builds its own objects from the one factory field, so no model state
 * passes between tests.
 */
package com.ralnoro.dmv.relationship.ox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * The factory's jobs that need no Spring context, through a factory made with new.
 */
public class RelationshipObjectFactoryTest {

	private final RelationshipObjectFactory factory = new RelationshipObjectFactory();

	@Test
	public void createResourceGivesFreshTemporaryIds() {
		Resource r = factory.createResource("Orders", "table", "42");
		assertEquals("Orders", r.getLabel());
		assertEquals("table", r.getType());
		assertEquals("42", r.getId());
		// A fresh resource id is a dollar sign and seven digits, and two created resources get
		// different ids; makeID output counts as temporary while a plain numeric id does not.
		assertTrue(r.getResourceId().matches("\\$\\d{7}"));
		assertNotEquals(r.getResourceId(), factory.createResource().getResourceId());

		assertTrue(RelationshipObjectFactory.isTemporaryId(RelationshipObjectFactory.makeID()));
		assertFalse(RelationshipObjectFactory.isTemporaryId("42"));
		assertFalse(RelationshipObjectFactory.isTemporaryId(""));
	}

	@Test
	public void resourceAttributeIsAddedThenUpdated() {
		Resource r = factory.createResource("Orders", "table", "42");
		// A missing attribute reads as an empty string, not null; setting an existing name
		// replaces its value in place, so owner set twice plus rows leaves two entries.
		assertEquals("", factory.getResourceAttributeValue(r, "owner"));
		assertTrue(factory.setResourceAttributeValue(r, "owner", "ann"));
		assertTrue(factory.setResourceAttributeValue(r, "rows", "10"));
		assertTrue(factory.setResourceAttributeValue(r, "owner", "bob"));
		assertEquals("bob", factory.getResourceAttributeValue(r, "owner"));
		assertEquals("10", factory.getResourceAttributeValue(r, "rows"));
		assertEquals("", factory.getResourceAttributeValue(r, "size"));
		assertEquals(2, r.getResourceAttributes().getResourceAttribute().size());
		// A null resource is refused with false rather than an exception.
		assertFalse(factory.setResourceAttributeValue(null, "owner", "ann"));
	}

	@Test
	public void relationshipModelHoldsNodesFoundFromEitherSide() {
		RelationshipModels models = factory.createRelationshipModels();
		Resource owner = factory.createResource("Orders", "table", "1");
		Resource related = factory.createResource("Report", "view", "2");
		Resource other = factory.createResource("Stock", "table", "3");
		assertFalse(factory.doesRelatinoshipModelExist(models, owner));

		RelationshipModel model = factory.addRelationshipModel(models, owner);
		assertSame(model, factory.getRelationshipModelForResource(models, owner));
		assertTrue(factory.doesRelatinoshipModelExist(models, owner));
		assertFalse(factory.doesRelatinoshipModelExist(models, related));
		assertFalse(factory.isRelationshipInModel(model, owner, RelationshipType.D, related));

		RelationshipNode node = factory.addRelationshipToModel(model, owner, RelationshipType.D, related,
				Direction.USEDBY.intValue());
		assertSame(related, node.getResource());
		assertEquals(RelationshipType.D, node.getType());
		assertEquals(2, node.getDirection());
		// The node is found with owner and related in either order, but the type must match and a
		// resource outside the pair finds nothing.
		assertSame(node, factory.getRelationshipNodeFromModel(model, owner, RelationshipType.D, related));
		assertSame(node, factory.getRelationshipNodeFromModel(model, related, RelationshipType.D, owner));
		assertTrue(factory.isRelationshipInModel(model, related, RelationshipType.D, owner));
		assertFalse(factory.isRelationshipInModel(model, owner, RelationshipType.I, related));
		assertFalse(factory.isRelationshipInModel(model, other, RelationshipType.D, related));

		// A second add of the same owner, type and related pair returns null and leaves the first
		// node and its direction 2 untouched, even though a different direction is passed.
		assertNull(factory.addRelationshipToModel(model, owner, RelationshipType.D, related, 3));
		assertEquals(1, model.getRelationshipNodes().getRelationshipNode().size());
		assertEquals(2, node.getDirection());
	}

	/**
	 * A null model is rejected with IllegalArgumentException, unlike the null resource or node
	 * cases that return false.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void addRelationshipToNullModelThrows() {
		Resource owner = factory.createResource();
		factory.addRelationshipToModel(null, owner, RelationshipType.D, factory.createResource(), 1);
	}

	@Test
	public void relationshipAttributeIsAddedThenUpdated() {
		RelationshipNode node = factory.createRelationshipNode();
		assertEquals("", factory.getRelationshipAttributeValue(node, "via"));
		assertTrue(factory.setRelationshipAttributeValue(node, "via", "key"));
		assertTrue(factory.setRelationshipAttributeValue(node, "weight", "3"));
		assertTrue(factory.setRelationshipAttributeValue(node, "via", "join"));
		assertEquals("join", factory.getRelationshipAttributeValue(node, "via"));
		assertEquals("3", factory.getRelationshipAttributeValue(node, "weight"));
		assertEquals("", factory.getRelationshipAttributeValue(node, "size"));
		// Relationship attributes follow the same rules as resource attributes: an empty string
		// when missing, replacement on an existing name, and false for a null node.
		assertEquals(2, node.getRelationshipAttributes().getRelationshipAttribute().size());
		assertFalse(factory.setRelationshipAttributeValue(null, "via", "key"));
	}

	@Test
	public void datesConvertBothWays() {
		Date d = new Date(1700000000123L);
		Resource r = factory.createResource();
		r.setAnalysisDate(factory.getXMLDateFromJavaDate(d));
		assertEquals(2023, r.getAnalysisDate().getYear());
		// Date equality compares milliseconds, so the 123 ms part must survive the trip through
		// the XML date.
		assertEquals(d, factory.getDateXMLDate(r.getAnalysisDate()));
	}

	@Test
	public void resourceListKeepsOneOfEachTypeAndId() {
		List<Resource> list = factory.createResources().getResource();
		factory.addResourceToResourceList(factory.createResource("Orders", "table", "1"), list);
		factory.addResourceToResourceList(factory.createResource("Renamed", "table", "1"), list);
		factory.addResourceToResourceList(factory.createResource("Orders", "view", "1"), list);
		factory.addResourceToResourceList(factory.createResource("Orders", "table", "2"), list);
		// Duplicates are judged by type and id together: the second table 1 is dropped and the
		// first label Orders kept, while view 1 and table 2 are added.
		assertEquals(3, list.size());
		assertEquals("Orders", list.get(0).getLabel());
	}

}
