package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

/** Stand-in for Minecraft's server: it starts the mod, holds one player and ticks. */
public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();

	public class_3324 method_3760() {
		return playerManager;
	}

	/**
	 * Only the end-tick listeners run, with no world or entity ticking.
	 */
	public void tick() {
		ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
	}

	public static MinecraftServer start() throws Exception {
		// Only the first main entrypoint runs, while Fabric runs every one.
		String entrypoint = Knot.manifest().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
		((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
		MinecraftServer server = new MinecraftServer();
		server.playerManager.method_14571().add(new class_3222("Steve", new class_3218(), new class_2338(0, 64, 0)));
		return server;
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start();
		for (int tick = 0; tick < Integer.parseInt(args[0]); tick++) {
			server.tick();
		}
		class_3222 player = server.playerManager.method_14571().get(0);
		for (class_1309 mob : player.method_51469().entities) {
			mob.method_5643(new class_1282(player), Float.parseFloat(args[1]));
			player.method_5643(new class_1282(mob), Float.parseFloat(args[2]));
		}
	}
}
