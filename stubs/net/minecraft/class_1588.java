package net.minecraft;

/** Stand-in for Minecraft's HostileEntity. */
public class class_1588 extends class_1309 implements class_1569 {
	public class_1588(String name, class_3218 world, class_2338 pos) {
		super(name, world, pos);
	}
}
