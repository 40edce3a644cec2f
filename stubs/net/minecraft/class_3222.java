package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity. */
public class class_3222 extends class_1657 {
	public class_3222(String name, class_3218 world, class_2338 pos) {
		super(name, world, pos);
	}

	public class_3218 method_51469() {
		return world;
	}
}
