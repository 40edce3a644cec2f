package net.minecraft;

/** Stand-in for Minecraft's LivingEntity. */
public class class_1309 extends class_1297 {
	private final class_1324 maxHealth = new class_1324();
	private float health = 20;

	public class_1309(String name, class_3218 world, class_2338 pos) {
		super(name, world, pos);
	}

	public boolean method_5805() {
		return health > 0;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, method_6063()));
	}

	public void method_6025(float amount) {
		method_6033(health + amount);
	}

	public float method_6063() {
		return (float) maxHealth.value();
	}

	/**
	 * Any attribute argument gives the max-health instance, while Minecraft returns the asked
	 * attribute's instance.
	 */
	public class_1324 method_5996(class_5134 attribute) {
		return maxHealth;
	}

	public boolean method_5643(class_1282 source, float amount) {
		if (!method_5805()) {
			return false;
		}
		method_6033(health - amount);
		return true;
	}
}
