package com.ralnoro.dmv.relationship.ox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The work unit and the XML jobs of its factory, through the Spring context that the work unit
 * loads.
 */
public class RelationshipWorkUnitTest {

	/**
	 * The rule gives each test a fresh directory that JUnit deletes afterwards, so file tests
	 * cannot see one another's output.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private RelationshipWorkUnit unit;
	private RelationshipObjectFactory factory;
	private Resource orders;
	private Resource report;
	private RelationshipNode node;

	/** Two resources, a relationship with an attribute and a resource attribute. */
	@Before
	public void fillWorkUnit() {
		unit = new RelationshipWorkUnit();
		factory = unit.getFactory();
		orders = unit.getResource("1", "table");
		orders.setLabel("Orders");
		orders.setAnalysisDate(factory.getXMLDateFromJavaDate(new Date(1700000000000L)));
		report = unit.getResource("2", "view");
		report.setLabel("Report");
		// The owner value holds a non-ASCII character, so the string and file round trips below
		// also check character encoding.
		unit.addResourceAttribute(orders, "owner", "Zoë");
		// The node is placed in the model of the orders tracker, which is the one model the unit
		// holds after setup.
		node = unit.getRelationshipNode(unit.getResourceTracker(orders), report, RelationshipType.I);
		unit.addRelationshipAttribute(node, "via", "customer_id");
	}

	@Test
	public void workUnitStartsWithMarshallingFactoryAndNoModels() {
		RelationshipWorkUnit empty = new RelationshipWorkUnit();
		assertTrue(empty.getRelationshipModels().getRelationshipModel().isEmpty());
		Resources resources = empty.getFactory().createResources();
		resources.getResource().add(empty.getFactory().createResource("Orders", "table", "1"));
		String xml = empty.getFactory().marshallResourcesToString(resources);
		assertEquals("Orders", empty.getFactory().unMarshallResourcesFromString(xml).getResource().get(0).getLabel());
	}

	@Test
	public void workUnitEditsAndReadsModels() {
		// Resources are keyed by id and type together, so the same id with another type yields a
		// new resource.
		assertSame(orders, unit.getResource("1", "table"));
		assertNotSame(orders, unit.getResource("1", "view"));
		assertSame(unit.getResourceTracker(orders), unit.getResourceTracker(orders));

		RelationshipModelTracker tracker = unit.getRelationshipModelTrackerForResource(orders);
		assertSame(orders, tracker.getResource());
		assertEquals(1, unit.getRelationshipModels().getRelationshipModel().size());
		// Asking again for an existing type returns the same node, while a new type adds a second
		// node with the DEPENDENT default direction.
		assertSame(node, unit.getRelationshipNode(tracker, report, RelationshipType.I));
		RelationshipNode added = unit.getRelationshipNode(tracker, report, RelationshipType.D);
		assertNotSame(node, added);
		assertEquals(Direction.DEPENDENT.intValue(), added.getDirection());
		assertEquals(2, tracker.getRelationshipModel().getRelationshipNodes().getRelationshipNode().size());

		assertEquals("Zoë", unit.getResourceAttributeValue(orders, "owner"));
		assertEquals("customer_id", unit.getRelationshipAttribute(node, "via"));
	}

	@Test
	public void workUnitXmlHoldsResourcesRelationshipAndAttributes() {
		String xml = unit.serializeWorkUnit();
		assertTrue(xml, xml.contains("<RelationshipModels>"));
		assertTrue(xml, xml.contains("label=\"Orders\""));
		assertTrue(xml, xml.contains("label=\"Report\""));
		// These checks match exact attribute text, so they depend on attribute order and quoting
		// in the marshalled output.
		assertTrue(xml, xml.contains("type=\"I\" direction=\"1\""));
		assertTrue(xml, xml.contains("name=\"owner\" value=\"Zoë\""));
		assertTrue(xml, xml.contains("name=\"via\" value=\"customer_id\""));

		RelationshipModel model = unit.getResourceTracker(orders).getRelationshipModel();
		// The work unit's single-model serialization is read back with the factory, so both sides
		// must use the same XML form.
		RelationshipModel back = factory.unMarshallRelationshipModelFromString(unit.serialzeRelationshipModel(model));
		assertEquals("Zoë", factory.getResourceAttributeValue(back.getResource(), "owner"));
		assertEquals(orders.getAnalysisDate(), back.getResource().getAnalysisDate());
		RelationshipNode backNode = back.getRelationshipNodes().getRelationshipNode().get(0);
		assertEquals(RelationshipType.I, backNode.getType());
		assertEquals("Report", backNode.getResource().getLabel());
		assertEquals("customer_id", factory.getRelationshipAttributeValue(backNode, "via"));
	}

	@Test
	public void stringsReadBackTheSameXml() {
		String xml = unit.serializeWorkUnit();
		RelationshipModels models = factory.unMarshallRelationshipModelsFromString(xml);
		// Marshalling what was just parsed must give the identical string, so the reader and
		// writer must lose and reorder nothing.
		assertEquals(xml, factory.marshallRelationshipModelsToString(models));
		RelationshipModel model = models.getRelationshipModel().get(0);
		String modelXml = factory.marshallRelationshipModelToString(model);
		assertEquals(modelXml, factory.marshallRelationshipModelToString(factory.unMarshallRelationshipModelFromString(modelXml)));
	}

	@Test
	public void filesReadBackTheSameXml() {
		String xml = unit.serializeWorkUnit();
		String modelsFile = new File(folder.getRoot(), "models.xml").getPath();
		factory.marshallRelationshipModelsToFile(unit.getRelationshipModels(), modelsFile);
		assertEquals(xml, factory.marshallRelationshipModelsToString(factory.unMarshallRelationshipModelsFromFile(modelsFile)));

		RelationshipModel model = unit.getResourceTracker(orders).getRelationshipModel();
		String modelFile = new File(folder.getRoot(), "model.xml").getPath();
		factory.marshallRelationshipModelToFile(model, modelFile);
		assertEquals(factory.marshallRelationshipModelToString(model),
				factory.marshallRelationshipModelToString(factory.unMarshallRelationshipModelFromFile(modelFile)));

		Resources resources = factory.createResources();
		resources.getResource().add(orders);
		String resourcesFile = new File(folder.getRoot(), "resources.xml").getPath();
		// Here the file path comes first and the object second, the reverse of the models file
		// methods.
		factory.marshallResourcesToFile(resourcesFile, resources);
		Resources back = factory.unMarshallResourcesFromFile(resourcesFile);
		assertEquals("Zoë", factory.getResourceAttributeValue(back.getResource().get(0), "owner"));
		assertEquals(factory.marshallResourcesToString(resources), factory.marshallResourcesToString(back));
	}

	@Test
	public void badXmlOrMissingFileGivesNull() {
		// An unclosed root, a null string and a missing file each give null instead of throwing.
		assertNull(factory.unMarshallRelationshipModelsFromString("<RelationshipModels>"));
		assertNull(factory.unMarshallResourcesFromString(null));
		assertNull(factory.unMarshallRelationshipModelFromFile(new File(folder.getRoot(), "none.xml").getPath()));
	}

	@Test
	public void importModelsMergesIntoTheUnit() {
		String xml = unit.serializeWorkUnit();
		RelationshipWorkUnit copy = new RelationshipWorkUnit();
		assertTrue(copy.importModels(factory.unMarshallRelationshipModelsFromString(xml)));
		assertEquals(xml, copy.serializeWorkUnit());

		// Importing the unit's own XML back into it leaves the output unchanged, so matching
		// resources and nodes are merged rather than duplicated.
		assertTrue(unit.importModels(factory.unMarshallRelationshipModelsFromString(xml)));
		assertEquals(xml, unit.serializeWorkUnit());

		// A null import returns false, which is the case the example program treats as a read
		// failure.
		assertFalse(copy.importModels(null));
	}

}
