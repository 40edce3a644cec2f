package net.minecraft;

/** Stand-in for Minecraft's EntityType: the hostile ones. */
public class class_1299<T> {
	public static final class_1299<?> field_6051 = new class_1299<>("zombie"),
		field_6137 = new class_1299<>("skeleton"),
		field_6046 = new class_1299<>("creeper"),
		field_6079 = new class_1299<>("spider"),
		field_6084 = new class_1299<>("cave_spider"),
		field_6145 = new class_1299<>("witch"),
		field_6091 = new class_1299<>("enderman"),
		field_6071 = new class_1299<>("husk"),
		field_6098 = new class_1299<>("stray"),
		field_6054 = new class_1299<>("zombie_villager"),
		field_6105 = new class_1299<>("pillager"),
		field_6117 = new class_1299<>("vindicator");

	private final String id;

	private class_1299(String id) {
		this.id = id;
	}

	public String method_35050() {
		return id;
	}

	public class_1588 method_47821(class_3218 world, class_2338 pos, class_3730 reason) {
		// Every type here yields a plain class_1588 named by its id, whereas each Minecraft type
		// builds its own entity class.
		class_1588 entity = new class_1588(id, world, pos);
		world.entities.add(entity);
		return entity;
	}
}
