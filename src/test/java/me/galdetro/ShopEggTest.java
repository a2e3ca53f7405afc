/*
 * Checks listing turtle eggs as pet shops. Before each test, an op looks at an egg at (3, 64, 0)
 * and lists it with /pets menu add. Tests then read the listed places back from locations.yml and
 * the names of the label entities from the world. They cover refused requests, removing, opening
 * the shop, breaking and trampling.
 */
package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Listing turtle eggs as shops, their labels, and what guards them. */
class ShopEggTest extends ServerFixture {
	Block egg;

	@BeforeEach
	void listEgg() throws Exception {
		start(false, null);
		alex.setOp(true);
		egg = server.block(3, 64, 0);
		egg.setType(Material.TURTLE_EGG);
		server.look(alex, egg);
		assertTrue(run(alex, "/pets menu add").get(0).endsWith("The turtle egg is now a pet shop."));
	}

	List<String> locations() {
		return YamlConfiguration.loadConfiguration(dataFile("locations.yml")).getStringList("locations");
	}

	List<String> labels() {
		// Every entity except Alex counts as a label.
		return server.world.getEntities().stream().filter(entity -> entity != alex).map(Entity::getCustomName).toList();
	}

	@Test
	void addListsTheEggWithTwoLabelsBelowIt() {
		assertEquals(List.of("3.0, 64.0, 0.0"), locations());
		assertEquals(List.of("\u00a76\u00a7lPet Shop", "\u00a7eRight click the egg to buy pets"), labels());
		// A label stands at y 62.7, 1.3 below the egg's y of 64.
		assertEquals(62.7, server.world.getEntities().get(1).getLocation().getY(), 1e-9);
	}

	@Test
	void addRefusesBadRequests() {
		assertTrue(run(alex, "/pets menu add").get(0).endsWith("This turtle egg is already a shop."));
		assertTrue(run(alex, "/pets menu").get(0).endsWith("Missing arguments. Type /pets for help."));
		egg.setType(Material.STONE);
		assertTrue(run(alex, "/pets menu add").get(0).endsWith("You must look at a turtle egg."));
		alex.setOp(false);
		assertTrue(run(alex, "/pets menu add").get(0).endsWith("You do not have permission to do that."));
		// None of the refused adds wrote a second entry.
		assertEquals(1, locations().size());
	}

	@Test
	void removeUnlistsTheEggAndItsLabels() {
		assertTrue(run(alex, "/pets menu remove").get(0).endsWith("The pet shop was removed."));
		assertEquals(List.of(), locations());
		assertEquals(List.of(), labels());
	}

	@Test
	void rightClickingAListedEggOpensTheShop() {
		// The listed egg opens the shop. An egg that was never listed opens nothing, and interact
		// reports the other result.
		assertFalse(server.interact(alex, Action.RIGHT_CLICK_BLOCK, egg));
		assertEquals("\u00a76\u00a7lPet Shop", alex.getOpenInventory().getTitle());

		alex.closeInventory();
		Block unlisted = server.block(5, 64, 0);
		unlisted.setType(Material.TURTLE_EGG);
		assertTrue(server.interact(alex, Action.RIGHT_CLICK_BLOCK, unlisted));
		assertNull(alex.getOpenInventory());
	}

	@Test
	void breakingInCreativeUnlistsTheEgg() {
		alex.setGameMode(GameMode.CREATIVE);
		server.breakBlock(alex, egg);
		assertEquals(Material.AIR, egg.getType());
		// Breaking in creative removes both the saved place and the labels.
		assertEquals(List.of(), locations());
		assertEquals(List.of(), labels());
	}

	@Test
	void breakingIsRefusedOutsideCreativeAndWithoutThePermission() {
		server.breakBlock(alex, egg);
		assertTrue(last(alex).endsWith("You need to be in creative"));
		assertEquals(Material.TURTLE_EGG, egg.getType());

		alex.setOp(false);
		server.breakBlock(alex, egg);
		// Without the permission the listed egg still stands, while ordinary blocks such as this
		// stone can be broken, and the egg stays listed.
		assertEquals(Material.TURTLE_EGG, egg.getType());
		Block stone = server.block(0, 63, 0);
		stone.setType(Material.STONE);
		server.breakBlock(alex, stone);
		assertEquals(Material.AIR, stone.getType());
		assertEquals(1, locations().size());
	}

	@Test
	void tramplingAnyTurtleEggIsCancelled() {
		Block unlisted = server.block(5, 64, 0);
		unlisted.setType(Material.TURTLE_EGG);
		// Even an egg that was never listed is protected.
		server.trample(alex, unlisted);
		assertEquals(Material.TURTLE_EGG, unlisted.getType());
	}
}
