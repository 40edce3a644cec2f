/*
 * Checks the mod on the server: after 200 ticks a hostile mob stands in the player's world, and a
 * hit between a player and a hostile mob moves max health from the victim to the attacker. JUnit
 * makes a fresh player and zombie, sharing one world, for each test.
 */
package com.elnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

public class AdrenalineModTest {
	private final class_3222 player = new class_3222("Alex", new class_3218(), new class_2338(0, 64, 0));
	private final class_1309 zombie = class_1299.field_6051.method_47821(player.method_51469(), player.method_24515(), class_3730.field_16467);

	@Test
	public void spawnsAHostileMobAtEachPlayerEvery200Ticks() throws Exception {
		MinecraftServer server = MinecraftServer.start();
		class_3218 world = server.method_3760().method_14571().get(0).method_51469();
		for (int tick = 1; tick < 200; tick++) {
			server.tick();
		}
		assertTrue(world.entities.isEmpty());
		server.tick();
		assertTrue(world.entities.get(0) instanceof class_1569);
	}

	@Test
	public void playerHittingHostileMobGainsMaxHealth() {
		zombie.method_5643(new class_1282(player), 5);
		// Base max 20 plus the 5 dealt gives 25.
		assertEquals(25, player.method_6063(), 0);
	}

	@Test
	public void mobHittingPlayerTakesMaxHealthAndHeals() {
		zombie.method_6033(10);
		player.method_5643(new class_1282(zombie), 3);
		// The player's max drops from 20 by the 3 taken to 17, and the zombie heals 3, from 10 to
		// 13.
		assertEquals(17, player.method_6063(), 0);
		assertEquals(13, zombie.method_6032(), 0);
	}

	@Test
	public void maxHealthNeverFallsBelowOneHeart() {
		player.method_5643(new class_1282(zombie), 30);
		// 20 minus 30 would go below zero, but the floor holds max health at 2, one heart.
		assertEquals(2, player.method_6063(), 0);
	}
}
