/*
 * Drives the pet-head abilities through a running server. Each test takes a head from the pet info
 * menu with hold, then right-clicks air or a block through server.interact. It then checks the
 * player's received messages, potion effects, inventory and the world's entities. A fresh server
 * without Vault starts before every test, so cooldowns and spawned entities never carry over from
 * one test to the next.
 */
package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The abilities of the pet heads (slots of the pet info menu), their cooldowns, and renaming heads. */
class AbilitiesTest extends ServerFixture {
	/**
	 * Slots of the pet info menu that hold reads heads from; ShopTest shows slots 1, 10, 19, 28
	 * and 38 carry the Rabbit, Horned Beetle, Mr Penguin, Lion and Gamer heads.
	 */
	static final int RABBIT = 1, BEE = 2, LADYBUG = 3, PIG = 4, HORNED_BEETLE = 10, BABY_CHICK = 11, MR_PENGUIN = 19,
			MAGNET = 20, LION = 28, GIRAFFE = 29, UNICORN = 37, GAMER = 38;

	@BeforeEach
	void startServer() throws Exception {
		start(false, null);
	}

	/**
	 * Holding re-opens and closes the pet info menu each time, so that menu's messages also land
	 * in received before the ability's own.
	 */
	boolean use(Player player, int pet) {
		hold(player, pet);
		return server.interact(player, Action.RIGHT_CLICK_AIR, null);
	}

	List<Entity> entities(EntityType type) {
		return server.world.getEntities().stream().filter(entity -> entity.getType() == type).toList();
	}

	/**
	 * Reads slots 1 to 35 only, leaving out slot 0, where the held head sits. The TreeSet keeps
	 * each type once, so 35 stacks of dirt give a one-element set.
	 */
	Set<Material> inventory() {
		Set<Material> types = new TreeSet<>();
		for (int slot = 1; slot < 36; slot++) {
			ItemStack item = alex.getInventory().getItem(slot);
			if (item != null) {
				types.add(item.getType());
			}
		}
		return types;
	}

	@Test
	void rabbitLadyBugAndBabyChickGiveTheirEffects() {
		assertFalse(use(alex, RABBIT));
		// The action bar text is third from last, so two more messages follow it in received.
		assertEquals("actionbar Your rabbit lets you jump higher!", alex.received.get(alex.received.size() - 3));
		use(alex, LADYBUG);
		assertFalse(use(alex, BABY_CHICK));
		// Order matters here: the effects must come back as jump, regeneration and slow falling,
		// matching rabbit, ladybug and baby chick in the order they were used.
		assertEquals(List.of(PotionEffectType.JUMP, PotionEffectType.REGENERATION, PotionEffectType.SLOW_FALLING),
				alex.getActivePotionEffects().stream().map(PotionEffect::getType).toList());
	}

	@Test
	void beeGivesAFlowerAndMrPenguinThrowsTenSnowballs() {
		use(alex, BEE);
		assertEquals(1, inventory().size());
		// Accepts any flower whose type name ends in one of these words, such as RED_TULIP,
		// OXEYE_DAISY or LILY_OF_THE_VALLEY.
		assertTrue(inventory().iterator().next().name().matches(".*(TULIP|DANDELION|POPPY|ORCHID|ALLIUM|BLUET|DAISY|CORNFLOWER|VALLEY)"));
		use(alex, MR_PENGUIN);
		assertEquals(10, entities(EntityType.SNOWBALL).size());
	}

	@Test
	void hornedBeetleLaunchesThePlayerWhereTheyLook() {
		server.look(alex, server.block(10, 65, 0));
		assertFalse(use(alex, HORNED_BEETLE));
		// Looking toward a block 10 along x makes the launch run mostly along x, and only that
		// part is checked: 3 within 0.01.
		assertEquals(3, alex.getVelocity().getX(), 0.01);
	}

	@Test
	void threeToTenPigsFallAllAroundThePlayer() {
		TreeSet<Integer> offsets = new TreeSet<>();
		for (int use = 0; use < 5; use++) {
			use(alex, PIG);
			List<Entity> pigs = entities(EntityType.PIG);
			assertTrue(pigs.size() >= 3 && pigs.size() <= 10, pigs.size() + " pigs");
			for (Entity pig : pigs) {
				assertEquals(164, pig.getLocation().getY());
				// Block centres are at .5, so subtracting 0.5 and truncating turns a pig at x -2.5
				// into offset -3 and one at 3.5 into 3.
				offsets.add((int) (pig.getLocation().getX() - 0.5));
				offsets.add((int) (pig.getLocation().getZ() - 0.5));
				pig.remove();
			}
			// Waits 600 ticks (30 s at 20 ticks a second) so the next use is not refused by a
			// cooldown. Five rounds make it likely that both -3 and 3 turn up.
			server.ticks(30 * 20);
		}
		assertEquals(-3, offsets.first());
		assertEquals(3, offsets.last());
	}

	@Test
	void magnetCollectsNearbyItemsAndLionKillsNearbyCreatures() {
		server.world.dropItem(new Location(server.world, 3, 64, 3), new ItemStack(Material.STONE));
		server.world.dropItem(new Location(server.world, 9, 64, 0), new ItemStack(Material.DIRT));
		use(alex, MAGNET);
		// The stone dropped about 4.2 blocks from the origin is taken. The dirt 9 blocks away
		// stays on the ground, which the count of one dropped item confirms.
		assertEquals(Set.of(Material.STONE), inventory());
		assertEquals(1, entities(EntityType.DROPPED_ITEM).size());

		server.world.spawnEntity(new Location(server.world, -4, 64, 2), EntityType.ZOMBIE);
		server.world.spawnEntity(new Location(server.world, 20, 64, 0), EntityType.COW);
		use(alex, LION);
		assertEquals(List.of(), entities(EntityType.ZOMBIE));
		// The zombie a few blocks away dies; the cow 20 blocks away lives.
		assertEquals(1, entities(EntityType.COW).size());
	}

	@Test
	void magnetLeavesWhatDoesNotFitOnTheGround() {
		// Slot 0 keeps the head, and every other slot is full, so the stone has nowhere to go.
		for (int slot = 1; slot < 36; slot++) {
			alex.getInventory().setItem(slot, new ItemStack(Material.DIRT));
		}
		server.world.dropItem(new Location(server.world, 3, 64, 3), new ItemStack(Material.STONE));
		use(alex, MAGNET);
		assertEquals(Set.of(Material.DIRT), inventory());
		assertEquals(1, entities(EntityType.DROPPED_ITEM).size());
	}

	@Test
	void aCooldownShowsTheWaitUntilItEnds() {
		use(alex, RABBIT);
		use(alex, RABBIT);
		// A use inside the cooldown is refused with the time left; 20 ticks later it reads 9
		// seconds. After 9 × 20 more ticks, 10 seconds in all, the jump sound shows the ability
		// ran.
		assertEquals("actionbar You must wait for 10 seconds before using the Rabbit ability again", last(alex));
		server.ticks(20);
		use(alex, RABBIT);
		assertEquals("actionbar You must wait for 9 seconds before using the Rabbit ability again", last(alex));
		server.ticks(9 * 20);
		use(alex, RABBIT);
		assertEquals("sound ENTITY_HORSE_JUMP", last(alex));
	}

	@Test
	void giraffeEatsLeavesForApplesAndSticksButRefusesAirAndOtherBlocks() {
		use(alex, GIRAFFE);
		assertEquals("actionbar Your giraffe cannot eat air", last(alex));
		Block stone = server.block(1, 64, 0), leaves = server.block(0, 66, 0);
		stone.setType(Material.STONE);
		leaves.setType(Material.OAK_LEAVES);
		// The giraffe head is still held from the use above, so this block click goes to the
		// giraffe.
		server.interact(alex, Action.RIGHT_CLICK_BLOCK, stone);
		assertEquals("actionbar Your giraffe can only eat leaves!", last(alex));
		assertEquals(Material.STONE, stone.getType());

		server.interact(alex, Action.RIGHT_CLICK_BLOCK, leaves);
		assertEquals(Material.AIR, leaves.getType());
		assertTrue(inventory().containsAll(Set.of(Material.APPLE, Material.STICK)));
	}

	@Test
	void unicornGivesFifteenSecondsOfFlightWithACountdownButNotInCreative() {
		alex.setGameMode(GameMode.CREATIVE);
		use(alex, UNICORN);
		assertEquals("actionbar You cannot use your unicorns ability while you are in creative mode!", last(alex));
		assertFalse(alex.getAllowFlight());

		alex.setGameMode(GameMode.SURVIVAL);
		use(alex, UNICORN);
		assertTrue(alex.getAllowFlight());
		int before = alex.received.size();
		// 299 ticks is one short of 15 seconds, so flight must still be on. Index 10 of each
		// message sent meanwhile reads 5 down to 1.
		server.ticks(15 * 20 - 1);
		assertTrue(alex.getAllowFlight());
		List<String> titles = new ArrayList<>(alex.received.subList(before, alex.received.size()));
		assertEquals(List.of("5", "4", "3", "2", "1"), titles.stream().map(title -> title.substring(10, 11)).toList());
		// The 300th tick ends the flight.
		server.ticks(1);
		assertFalse(alex.getAllowFlight());
		assertEquals("chat Flying has been removed", last(alex));
	}

	@Test
	void gamerMarksNearbyOresAndHoldsThePlayerForTenSeconds() {
		server.block(2, 63, 0).setType(Material.DIAMOND_ORE);
		server.block(8, 64, 0).setType(Material.COAL_ORE);
		use(alex, GAMER);
		List<Entity> markers = entities(EntityType.SHULKER);
		assertEquals(1, markers.size());
		// The ore at (2, 63, 0) gets one marker at its block centre; the coal ore 8 blocks off
		// gets none.
		assertEquals("2.50 63.00 0.50", markers.get(0).getLocation().toString());
		assertTrue(markers.get(0).isGlowing());
		// The marker's team, SimplePetsDO, is the one EnableTest shows coloured aqua.
		assertTrue(server.getScoreboardManager().getMainScoreboard().getTeam("SimplePetsDO")
				.hasEntry(markers.get(0).getUniqueId().toString()));

		server.move(alex, new Location(server.world, 3, 64, 3));
		// While the ability lasts the move is undone, so x stays at 0.5. Breaking, placing and
		// commands are refused as well.
		assertEquals(0.5, alex.getLocation().getX());
		Block stone = server.block(0, 63, 0);
		stone.setType(Material.STONE);
		server.breakBlock(alex, stone);
		server.place(alex, server.block(1, 64, 1), Material.STONE);
		assertEquals(List.of("actionbar Please don't run commands when using this ability"), run(alex, "/pets"));
		assertEquals(Material.STONE, stone.getType());
		assertEquals(Material.AIR, server.block(1, 64, 1).getType());

		// After 200 ticks (10 s) the markers are gone and the same move goes through.
		server.ticks(10 * 20);
		assertEquals(List.of(), entities(EntityType.SHULKER));
		server.move(alex, new Location(server.world, 3, 64, 3));
		assertEquals(3, alex.getLocation().getX());
	}

	@Test
	void gamerMarkersGoWhenThePlayerQuitsOrThePluginIsDisabled() {
		server.block(2, 63, 0).setType(Material.IRON_ORE);
		use(alex, GAMER);
		server.quit(alex);
		assertEquals(List.of(), entities(EntityType.SHULKER));

		server.join("Bob");
		Player carl = server.join("Carl");
		use(carl, GAMER);
		assertEquals(1, entities(EntityType.SHULKER).size());
		// The world is kept before stop, because stop nulls server.
		World world = server.world;
		stop();
		assertTrue(world.getEntities().stream().noneMatch(entity -> entity.getType() == EntityType.SHULKER));
	}

	@Test
	void renamingAPlayerHeadInAnAnvilIsRefused() {
		hold(alex, RABBIT);
		server.rename(alex, "Bunny");
		assertEquals("actionbar You cannot rename player heads!", last(alex));
		// Refusing the rename keeps the head's coloured name.
		assertEquals("\u00a7a\u00a7lRabbit Pet", alex.getInventory().getItemInMainHand().getItemMeta().getDisplayName());

		// Slot 0 is the held slot, so the apple becomes the item in hand, and an ordinary item can
		// be renamed.
		alex.getInventory().setItem(0, new ItemStack(Material.APPLE));
		server.rename(alex, "Lunch");
		assertEquals("Lunch", alex.getInventory().getItemInMainHand().getItemMeta().getDisplayName());
	}
}
