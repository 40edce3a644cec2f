package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's ServerWorld. */
public class class_3218 {
	public final List<class_1309> entities = new ArrayList<>();

	public boolean method_8608() {
		return false;
	}
}
