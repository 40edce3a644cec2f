package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's EntityAttributeModifier. */
public record class_1322(UUID id, String name, double method_6186, class_1323 operation) {
	/**
	 * One operation only, while Minecraft defines three.
	 */
	public enum class_1323 {
		field_6328
	}
}
