package com.elnorio;

import java.util.Random;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdrenalineMod implements ModInitializer {
	public static final String MOD_ID = "adrenaline";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// ---------------------------------------------------------------------
	// Constants
	// ---------------------------------------------------------------------

	/** Stable UUID for our health modifier so it can be added/removed cleanly. */
	private static final UUID MAX_HEALTH_MODIFIER_ID =
			UUID.fromString("a6f1d2c3-4b5e-4f7a-8c9d-0e1f2a3b4c5d");

	private static final String MAX_HEALTH_MODIFIER_NAME = "adrenaline_bonus_health";

	/** Players can never be pushed below 1 heart of total max health. */
	private static final double MIN_TOTAL_HEALTH = 2.0;

	/** Spawn one random hostile mob near each player every N server ticks. */
	private static final int SPAWN_INTERVAL_TICKS = 200;

	/** Pool of hostile mob types we are allowed to spawn. */
	private static final class_1299<?>[] HOSTILE_TYPES = new class_1299<?>[] {
			class_1299.field_6051,
			class_1299.field_6137,
			class_1299.field_6046,
			class_1299.field_6079,
			class_1299.field_6084,
			class_1299.field_6145,
			class_1299.field_6091,
			class_1299.field_6071,
			class_1299.field_6098,
			class_1299.field_6054,
			class_1299.field_6105,
			class_1299.field_6117
	};

	private static final Random RANDOM = new Random();
	private static int spawnTickCounter = 0;

	// ---------------------------------------------------------------------
	// Lifecycle
	// ---------------------------------------------------------------------

	@Override
	public void onInitialize() {
		LOGGER.info("Adrenaline mod initialized.");

		// Periodic random hostile spawner near each online player.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// The counter is static and shared by every world and player, so all online players
			// get their spawn on the same tick, once per SPAWN_INTERVAL_TICKS server ticks.
			spawnTickCounter++;
			if (spawnTickCounter < SPAWN_INTERVAL_TICKS) {
				return;
			}
			spawnTickCounter = 0;

			for (class_3222 player : server.method_3760().method_14571()) {
				// Players failing this check get no spawn this round; the counter has already been
				// reset, so they wait a full interval.
				if (!player.method_5805()) {
					continue;
				}
				spawnRandomHostileNear(player.method_51469(), player);
			}
		});
	}

	// ---------------------------------------------------------------------
	// Spawning
	// ---------------------------------------------------------------------

	private static void spawnRandomHostileNear(class_3218 world,
			class_3222 player) {
		// The pick is uniform over the pool: the index runs from 0 to HOSTILE_TYPES.length - 1.
		class_1299<?> type = HOSTILE_TYPES[RANDOM.nextInt(HOSTILE_TYPES.length)];
		class_2338 pos = player.method_24515();

		// The mob is placed at the player's own block position; a null result means the spawn did
		// not happen, so nothing is logged.
		class_1297 spawned = type.method_47821(world, pos, class_3730.field_16467);
		if (spawned != null) {
			LOGGER.info("[Adrenaline] Spawned {} on {} at {}",
					type.method_35050(), player.method_5477().getString(), pos);
		}
	}

	// ---------------------------------------------------------------------
	// Combat hooks (called from LivingEntityMixin)
	// ---------------------------------------------------------------------

	/**
	 * Called after a living entity has actually taken damage.
	 *
	 * @param target the entity that was damaged.
	 * @param source the damage source.
	 * @param dealt  the amount of health actually dealt.
	 */
	public static void onDamageDealt(class_1309 target, class_1282 source, float dealt) {
		if (dealt <= 0) {
			return;
		}

		// Case 1: player deals damage to a hostile mob -> player gains max health.
		if (source.method_5529() instanceof class_1657 player
				&& target != player
				&& target instanceof class_1569) {
			adjustBonusHealth(player, dealt, /*fillNewHearts=*/true);

			player.method_7353(
				class_2561.method_43470("+" + String.format("%.1f", dealt) + " max health (now "
					+ String.format("%.1f", player.method_6063()) + ")"),
				true
			);
		}

		// Case 2: mob deals damage to a player -> player loses max health,
		//         mob heals the same amount that was actually dealt.
		if (target instanceof class_1657 player
				&& source.method_5529() instanceof class_1309 attacker
				&& !(attacker instanceof class_1657)) {
			// A negative delta with no fill; the attacker still heals the full amount even when
			// the floor below stops the player losing all of it.
			adjustBonusHealth(player, -dealt, false);

			// Mob heals by the amount of damage it dealt.
			attacker.method_6025(dealt);

			player.method_7353(
				class_2561.method_43470("-" + String.format("%.1f", dealt) + " max health (now "
					+ String.format("%.1f", player.method_6063()) + "), mob healed "
					+ String.format("%.1f", dealt)),
				true
			);
		}
	}

	// ---------------------------------------------------------------------
	// Modifier helper
	// ---------------------------------------------------------------------

	private static void adjustBonusHealth(class_1657 player, double delta, boolean fillNewHearts) {
		class_1324 attr = player.method_5996(class_5134.field_23716);
		if (attr == null) {
			return;
		}

		double currentBonus = 0.0;
		// The old modifier is removed before re-adding, so only one modifier with this ID is ever
		// on the attribute and the bonus accumulates in its amount.
		class_1322 existing = attr.method_6199(MAX_HEALTH_MODIFIER_ID);
		if (existing != null) {
			currentBonus = existing.method_6186();
			attr.method_6200(MAX_HEALTH_MODIFIER_ID);
		}

		double newBonus = currentBonus + delta;

		// Prevent going below the 1-heart floor of total max health.
		double minBonus = MIN_TOTAL_HEALTH - attr.method_6201();
		if (newBonus < minBonus) {
			newBonus = minBonus;
		}

		class_1322 modifier = new class_1322(
				MAX_HEALTH_MODIFIER_ID,
				MAX_HEALTH_MODIFIER_NAME,
				newBonus,
				class_1322.class_1323.field_6328
		);
		attr.method_26837(modifier);

		// When the player gains a new bonus heart, fill that heart with health.
		if (fillNewHearts && delta > 0) {
			// This runs after the modifier is added, so the raised maximum already allows the
			// extra health.
			player.method_6025((float) delta);
		}

		// Clamp current health to the new max if it now exceeds it.
		if (player.method_6032() > player.method_6063()) {
			player.method_6033(player.method_6063());
		}
	}
}
