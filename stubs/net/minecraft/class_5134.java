package net.minecraft;

/** Stand-in for Minecraft's EntityAttributes: max health alone. */
public enum class_5134 {
	field_23716
}
