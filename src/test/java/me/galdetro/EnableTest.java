/*
 * Checks what enabling and disabling the plugin leave behind. These are the data files under
 * plugins/SimpleInventoryPets, seven scoreboard teams, and the Vault warning or hook line in the
 * log. Tokens written to player.data on stop must be read back on the next start.
 */
package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class EnableTest extends ServerFixture {
	/**
	 * The teams enabling registers and disabling unregisters.
	 */
	static final List<String> TEAMS = List.of("SimplePetsCO", "SimplePetsIO", "SimplePetsGO", "SimplePetsRS",
			"SimplePetsLO", "SimplePetsDO", "SimplePetsEO");

	@Test
	void enablingMakesTheDataFilesAndTeamsAndPetsShowsTheHelpLines() throws Exception {
		start(false, null);
		assertTrue(dataFile("player.data").exists());
		assertTrue(dataFile("config.yml").exists());
		assertTrue(dataFile("locations.yml").exists());
		Scoreboard board = server.getScoreboardManager().getMainScoreboard();
		TEAMS.forEach(team -> assertNotNull(board.getTeam(team), team));
		assertEquals(ChatColor.AQUA, board.getTeam("SimplePetsDO").getColor());
		assertTrue(server.log.contains("[Server] " + ChatColor.RED + "WARNING: Cannot find Vault, Some functionality will be restricted until it is installed!"));

		List<String> shown = run(alex, "/pets");
		assertEquals(6, shown.size());
		assertEquals("chat \u00a76\u00a7lPets \u00a77- commands", shown.get(0));
		assertTrue(shown.get(1).contains("/pets gui"));
	}

	@Test
	void anUnreadableDataFileIsKeptAsideAndNotWrittenOver() throws Exception {
		// dataFile("") is the plugin folder itself; making it lets player.data be written before
		// the plugin first starts.
		dataFile("").mkdirs();
		Files.writeString(dataFile("player.data").toPath(), "not a map");
		start(false, null);
		stop();
		// The file that would not load is kept aside under a new name with its text unchanged.
		assertEquals("not a map", Files.readString(dataFile("player.data.unreadable").toPath()));
	}

	@Test
	void teamsLeftOnTheScoreboardByAStopWithoutDisablingAreKept() throws Exception {
		start(false, null);
		// A second server built on the first one's main scoreboard finds the teams already there,
		// as after a stop without disabling. Those teams keep their colours, such as green for
		// SimplePetsEO.
		server = new StandInServer(folder, false, null, server.getScoreboardManager().getMainScoreboard());
		Scoreboard board = server.getScoreboardManager().getMainScoreboard();
		assertEquals(ChatColor.GREEN, board.getTeam("SimplePetsEO").getColor());
		// Deleting player.data first shows that stop writes it again.
		dataFile("player.data").delete();
		stop();
		TEAMS.forEach(team -> assertNull(board.getTeam(team), team));
		assertTrue(dataFile("player.data").exists());
	}

	@Test
	void withVaultTheEconomyIsHooked() throws Exception {
		start(true, 100.0);
		assertTrue(server.log.contains("[SimpleInventoryPets] Vault successfully hooked!"));
	}

	@Test
	void petsWithoutThePermissionIsRefused() throws Exception {
		start(false, null);
		// Without this default permission the non-op Alex may not run /pets.
		server.getPluginManager().getDefaultPermissions().remove("simplepets.help");
		assertTrue(run(alex, "/pets").get(0).endsWith("You do not have permission to do that."));
	}

	@Test
	void disablingUnregistersTheTeamsAndTheTokensAreReadBackOnTheNextEnable() throws Exception {
		start(false, null);
		alex.setOp(true);
		run(alex, "/pets gui");
		run(alex, "/pets tokens set Alex 42");
		Scoreboard board = server.getScoreboardManager().getMainScoreboard();
		stop();
		TEAMS.forEach(team -> assertNull(board.getTeam(team), team));
		assertTrue(dataFile("player.data").length() > 0);

		start(false, null);
		run(alex, "/pets gui");
		// Slot 43 of the shop shows the 42 tokens set before the restart.
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a7742", alex.getOpenInventory().getItem(43).getItemMeta().getLore().get(0));
	}
}
