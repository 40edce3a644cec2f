package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's EntityAttributeInstance of max health: base 20 plus the modifiers. */
public class class_1324 {
	private final Map<UUID, class_1322> modifiers = new HashMap<>();

	public class_1322 method_6199(UUID id) {
		return modifiers.get(id);
	}

	public void method_6200(UUID id) {
		modifiers.remove(id);
	}

	public void method_26837(class_1322 modifier) {
		modifiers.put(modifier.id(), modifier);
	}

	public double method_6201() {
		return 20;
	}

	/**
	 * A plain sum on base 20, while Minecraft clamps max health to at least 1.
	 */
	public double value() {
		return method_6201() + modifiers.values().stream().mapToDouble(class_1322::method_6186).sum();
	}
}
