/*
 * Checks /pets tokens set, add and remove as run by the op Alex against Bob. A player who has
 * opened the shop has their count read from the lore in slot 43. Each wrong or missing argument
 * gets its own one-line reply, and a non-op is refused. The last test checks tab completion of
 * sub-commands, then of online player names.
 */
package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /pets tokens and the tab completion of /pets. */
class TokensCommandTest extends ServerFixture {
	Player bob;

	@BeforeEach
	void bobHasOpenedTheShop() throws Exception {
		start(false, null);
		alex.setOp(true);
		bob = server.join("Bob");
		run(bob, "/pets gui");
	}

	String bobsTokens() {
		run(bob, "/pets gui");
		// Reopens the shop so the lore is current, then strips the label to leave only the number.
		return bob.getOpenInventory().getItem(43).getItemMeta().getLore().get(0).replace("\u00a77\u00a7lPet Tokens: \u00a77", "");
	}

	String reply(String line) {
		List<String> shown = run(alex, line);
		// Every reply checked here must be a single message.
		assertEquals(1, shown.size());
		return shown.get(0);
	}

	@Test
	void setAddAndRemoveChangeAPlayersTokens() {
		assertTrue(reply("/pets tokens set Bob 10").endsWith("You set Bob's tokens to 10"));
		assertEquals("10", bobsTokens());
		assertTrue(reply("/pets tokens add Bob 5").endsWith("You gave 5 tokens to Bob"));
		assertEquals("15", bobsTokens());
		assertTrue(reply("/pets tokens remove Bob 20").endsWith("You removed 20 tokens from Bob"));
		// Removing more than Bob has leaves a negative count: 15 - 20 = -5.
		assertEquals("-5", bobsTokens());
	}

	@Test
	void eachMissingOrWrongWordHasItsMessage() {
		assertTrue(reply("/pets tokens").endsWith("Missing arguments. Type /pets for help."));
		assertTrue(reply("/pets tokens add").endsWith("Name a player."));
		assertTrue(reply("/pets tokens remove Bob").endsWith("Give a number of tokens."));
		// Carl never joined, so he is not found.
		assertTrue(reply("/pets tokens set Carl 3").endsWith("No such player was found."));
		assertTrue(reply("/pets tokens add Bob many").endsWith("The number of tokens must be a whole number."));
		assertTrue(reply("/pets nothing").endsWith("Invalid usage of the command. Use /pets for a help menu."));
		assertTrue(run(bob, "/pets tokens set Bob 99").get(0).endsWith("You do not have permission to do that."));
		// Bob's refused set left his count at 0.
		assertEquals("0", bobsTokens());
	}

	@Test
	void tabCompletesSubCommandsThenPlayers() {
		assertEquals(List.of("gui", "menu", "tokens"), server.tabComplete(alex, "pets "));
		assertEquals(List.of("tokens"), server.tabComplete(alex, "pets t"));
		assertEquals(List.of("add", "remove"), server.tabComplete(alex, "pets menu "));
		assertEquals(List.of("set"), server.tabComplete(alex, "pets tokens s"));
		assertEquals(List.of("Alex", "Bob"), server.tabComplete(alex, "pets tokens add "));
		// Nothing is offered after the player name.
		assertEquals(List.of(), server.tabComplete(alex, "pets tokens add Bob "));
	}
}
