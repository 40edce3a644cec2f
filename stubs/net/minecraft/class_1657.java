package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 extends class_1309 {
	public class_1657(String name, class_3218 world, class_2338 pos) {
		super(name, world, pos);
	}

	/**
	 * Prints to standard output, and actionBar is ignored.
	 */
	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println(method_5477().getString() + ": " + message.getString());
	}
}
