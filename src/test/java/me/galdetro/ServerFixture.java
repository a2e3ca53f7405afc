package me.galdetro;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Starts the stand-in server with the plugin in a fresh folder, with one player, Alex. */
abstract class ServerFixture {
	@TempDir
	File folder;
	StandInServer server;
	Player alex;

	void start(boolean vault, Double startingBalance) throws Exception {
		server = new StandInServer(folder, vault, startingBalance);
		alex = server.join("Alex");
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** What the player was shown while the line ran. */
	List<String> run(Player player, String line) {
		int before = player.received.size();
		player.chat(line);
		return List.copyOf(player.received.subList(before, player.received.size()));
	}

	String last(Player player) {
		return player.received.get(player.received.size() - 1);
	}

	/** Takes the pet head at that slot of the pet info menu into the held hotbar slot. */
	void hold(Player player, int petInfoSlot) {
		run(player, "/pets petinfo");
		ItemStack head = player.getOpenInventory().getItem(petInfoSlot);
		player.closeInventory();
		player.getInventory().setItem(player.getInventory().getHeldItemSlot(), head);
	}

	File dataFile(String name) {
		return new File(folder, "plugins/SimpleInventoryPets/" + name);
	}
}
