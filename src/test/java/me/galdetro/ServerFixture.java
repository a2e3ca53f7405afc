package me.galdetro;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;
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
		}
	}

	/** What the player was shown from here on while running the line. */
	List<String> run(Player player, String line) {
		int before = player.received.size();
		player.chat(line);
		return player.received.subList(before, player.received.size());
	}

	File dataFile(String name) {
		return new File(folder, "plugins/SimpleInventoryPets/" + name);
	}
}
