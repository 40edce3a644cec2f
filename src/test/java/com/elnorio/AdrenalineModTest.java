package com.elnorio;

import static org.junit.Assert.assertTrue;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.Test;

public class AdrenalineModTest {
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
}
