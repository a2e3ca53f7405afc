package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerFixture {

	@Test
	void enablingMakesTheDataFilesAndTeamsAndPetsShowsTheHelpLines() throws Exception {
		start(false, null);
		assertTrue(dataFile("player.data").exists());
		assertTrue(dataFile("config.yml").exists());
		assertTrue(dataFile("locations.yml").exists());
		for (String team : List.of("SimplePetsCO", "SimplePetsIO", "SimplePetsGO", "SimplePetsRS", "SimplePetsLO",
				"SimplePetsDO", "SimplePetsEO")) {
			assertNotNull(server.getScoreboardManager().getMainScoreboard().getTeam(team), team);
		}
		assertTrue(server.log.stream().anyMatch(line -> line.contains(ChatColor.RED + "WARNING: Cannot find Vault")));

		List<String> shown = run(alex, "/pets");
		assertEquals(6, shown.size());
		assertEquals("chat \u00a76\u00a7lPets \u00a77- commands", shown.get(0));
		assertTrue(shown.get(1).contains("/pets gui"));
	}
}
