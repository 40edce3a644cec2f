package net.minecraft;

/** Stand-in for Minecraft's Entity. */
public class class_1297 {
	final class_3218 world;
	private final class_2561 name;
	private final class_2338 pos;

	public class_1297(String name, class_3218 world, class_2338 pos) {
		this.name = class_2561.method_43470(name);
		this.world = world;
		this.pos = pos;
	}

	public class_3218 method_37908() {
		return world;
	}

	public class_2561 method_5477() {
		return name;
	}

	/**
	 * Position never changes in this stub, while Minecraft entities move.
	 */
	public class_2338 method_24515() {
		return pos;
	}
}
