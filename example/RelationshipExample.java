import com.ralnoro.dmv.relationship.ox.RelationshipNode;
import com.ralnoro.dmv.relationship.ox.RelationshipObjectFactory;
import com.ralnoro.dmv.relationship.ox.RelationshipType;
import com.ralnoro.dmv.relationship.ox.RelationshipWorkUnit;
import com.ralnoro.dmv.relationship.ox.Resource;

/**
 * A caller of the library: reads the RelationshipModels XML file named by the first argument,
 * imports it into a work unit, adds one relationship with an attribute, writes the models to the
 * file named by the second argument and prints them.
 */
public class RelationshipExample {

	public static void main(String[] args) {
		RelationshipWorkUnit unit = new RelationshipWorkUnit();
		RelationshipObjectFactory factory = unit.getFactory();
		if (!unit.importModels(factory.unMarshallRelationshipModelsFromFile(args[0]))) {
			System.err.println("Cannot read relationship models from " + args[0]);
			System.exit(1);
		}

		Resource orders = unit.getResource("1", "table");
		Resource audit = unit.getResource("3", "table");
		audit.setLabel("Audit");
		RelationshipNode node = unit.getRelationshipNode(unit.getRelationshipModelTrackerForResource(orders), audit,
				RelationshipType.D);
		unit.addRelationshipAttribute(node, "via", "trigger");

		factory.marshallRelationshipModelsToFile(unit.getRelationshipModels(), args[1]);
		System.out.println(unit.serializeWorkUnit());
	}

}
