/*
 * Handles a pets plugin's world events around turtle-egg pet stations and pet-head abilities. A
 * turtle egg whose coordinates are listed under "locations" in the locations config opens "/pets
 * gui" on right-click, and a creative player with the remove permission unregisters it by breaking
 * it; any turtle egg is shielded from breaking by players without that permission and from
 * trampling. Right-clicking with a player head whose display name matches a pet name runs that
 * pet's ability, gated by a per-player cooldown held as a pair of maps: seconds left, and the
 * repeating task that counts them down and clears both entries at zero. The ore-finding pet also
 * freezes the player and blocks building and commands for its first ten seconds through separate
 * handlers that read the same time map, and its marker entities are removed on quit or plugin
 * disable. Renaming player heads in an anvil is refused.
 */
package me.galdetro;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Shulker;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Every handler shares the cooldown maps declared near the end of the class, so a key put by one
 * handler is seen by all the others for the same player.
 */
public class PetsListener implements Listener {
	/**
	 * Source of the main config, the locations config and the owner of every cooldown task
	 * scheduled here.
	 */
	private Main plugin;

	/**
	 * Looks up the running Main instance by its class, so the field is set before any event
	 * arrives; all config reads and task scheduling go through it.
	 */
	public PetsListener(Main pl) {
		plugin = Main.getPlugin(Main.class);
	}

	/**
	 * Unregisters a pet station when a creative player holding simplepets.remove breaks a turtle
	 * egg at a listed location.
	 */
	@EventHandler
	public void onPlayerBreak(BlockBreakEvent event) {
		String successfulRemove = plugin.getConfig().getString("successful-remove");
		Player player = event.getPlayer();
		Block block = event.getBlock();
		Location location = block.getLocation();
		// Without simplepets.remove, a turtle egg's break is cancelled; other blocks break as usual.
		if (player.hasPermission("simplepets.remove")) {
			if (block.getType() == Material.TURTLE_EGG) {
				// Breaking a turtle egg outside creative is refused below, so only creative breaks
				// can unregister a station.
				if (player.getGameMode() == GameMode.CREATIVE) {
					// Entries are "x, y, z" strings built from double coordinates; a block at 10,
					// 64, -3 gives "10.0, 64.0, -3.0", and only an exact string match counts.
					List<String> list = plugin.getLocationsConfig().getStringList("locations");
					String testString = location.getX() + ", " + location.getY() + ", " + location.getZ();
					for (int i = 0; i < list.size(); i++) {
						String test = list.get(i);
						if (testString.equals(test)) {
							Pets.msg(player, successfulRemove, plugin.getConfig());
							list.remove(test);
							plugin.getLocationsConfig().set("locations", list);
							// Save writes the edited list to the file; the reload then rereads it,
							// so later reads of getLocationsConfig see what was persisted.
							plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
							plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);
							// A block's Location is its minimum corner, so this box reaches only
							// 0.3 blocks around that corner; every entity inside it is removed
							// along with the entry.
							List<Entity> nearbyEntities = (List<Entity>) location.getWorld().getNearbyEntities(location,
									0.3, 0.3, 0.3);
							// Removal walks the world's entity list and removes those also found
							// in the nearby list.
							for (Entity e : player.getWorld().getEntities()) {
								if (nearbyEntities.contains(e)) {
									e.remove();
								}
							}
						}
					}
					// Returning here lets the creative break go ahead whether or not the egg was a
					// listed station.
					return;
				}
				// A player with the permission who is not in creative gets this message, and the
				// egg stays.
				Pets.msg(player, "You need to be in creative", plugin.getConfig());
				event.setCancelled(true);

			}
		} else if (block.getType() == Material.TURTLE_EGG) {
			// Without the permission a turtle egg never breaks; other blocks are left to the other
			// handlers.
			event.setCancelled(true);
		}
	}

	/**
	 * Dispatches main-hand interactions: a right-click on a turtle egg opens the GUI when it is a
	 * listed station, and otherwise a held player head is matched by its exact display name,
	 * colour codes included, to one pet ability.
	 */
	@EventHandler
	public void OnPlayerInteract(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// The hand check keeps the off-hand copy of the event from running this logic a second
		// time; getClickedBlock is non-null because the action is RIGHT_CLICK_BLOCK.
		if (event.getHand() == EquipmentSlot.HAND && event.getAction() == Action.RIGHT_CLICK_BLOCK
				&& event.getClickedBlock().getType() == Material.TURTLE_EGG) {
			List<String> list = plugin.getLocationsConfig().getStringList("locations");
			Location location = event.getClickedBlock().getLocation();
			// Same "x, y, z" double format as the break handler, so both compare against the same
			// list entries.
			String testString = location.getX() + ", " + location.getY() + ", " + location.getZ();
			for (int i = 0; i < list.size(); i++) {
				String test = list.get(i);
				if (testString.equals(test)) {
					event.setCancelled(true);
					// Sent as the player's own chat, so it passes through command preprocessing
					// like a typed command, including gamerCommandEvent's block during the
					// ore-finding window.
					player.chat("/pets gui");
					break;
				}
			}
			// A turtle-egg right-click never falls through to the pet-head checks, whether or not
			// it matched a station.
			return;
		} else if (event.getHand() == EquipmentSlot.HAND && event.getMaterial() == Material.PLAYER_HEAD) {
			// Each branch compares the held item's display name exactly, colour codes included, so
			// a head whose name differs in any character runs no ability.
			if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§a§lRabbit Pet")) {
				// A key is present only while the countdown task is still running; the stored
				// value is the seconds left shown in the message.
				if (rabbitCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + rabbitCooldownTime.get(player)
							+ " &cseconds before using the &aRabbit &cability again");
					event.setCancelled(true);
					return;
				} else {
					String rabbitHotbar = plugin.getConfig().getString("rabbit-hotbar");
					Pets.hotbar(player, rabbitHotbar);
					player.spawnParticle(Particle.CLOUD, player.getLocation().add(0, 0.2, 0), 10, 0.2, 1, 0.2, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_HORSE_JUMP, 1, 1);
					// Jump boost for 100 ticks, five seconds, at amplifier 1, which is level II.
					player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100, 1));
					// Ten-second lock; the task below subtracts one per run and clears both map
					// entries when the value reaches zero.
					rabbitCooldownTime.put(player, 10);
					// The task is stored first and then started through the map, so its own run
					// can remove its entry when done.
					rabbitCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							rabbitCooldownTime.put(player, rabbitCooldownTime.get(player) - 1);
							if (rabbitCooldownTime.get(player) == 0) {
								rabbitCooldownTime.remove(player);
								rabbitCooldownTask.remove(player);
								cancel();
							}
						}
					});
					// First run after 20 ticks and then every 20, so at the server's nominal 20
					// ticks per second the value drops by one each second; 10 reaches 0 on the
					// tenth run.
					rabbitCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§a§lBee Pet")) {
				if (beeCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + beeCooldownTime.get(player)
							+ " &cseconds before using the &aBee &cability again");
					event.setCancelled(true);
					return;
				} else {
					String beeHotbar = plugin.getConfig().getString("bee-hotbar");
					Pets.hotbar(player, beeHotbar);
					player.spawnParticle(Particle.FALLING_HONEY, player.getLocation().add(0, 0.2, 0), 20, 0.3, 1, 0.3,
							0);
					player.playSound(player.getLocation(), Sound.ENTITY_BEE_LOOP, 1, 1);
					Random random = new Random();
					List<Material> flowerArray = Arrays.asList(Material.RED_TULIP, Material.ORANGE_TULIP,
							Material.WHITE_TULIP, Material.PINK_TULIP, Material.DANDELION, Material.POPPY,
							Material.BLUE_ORCHID, Material.ALLIUM, Material.AZURE_BLUET, Material.OXEYE_DAISY,
							Material.CORNFLOWER, Material.LILY_OF_THE_VALLEY);
					// nextInt(12) picks an index 0 to 11, so each of the twelve flowers is equally
					// likely.
					player.getInventory()
							.addItem(new ItemStack(flowerArray.get(random.nextInt(flowerArray.size()))));
					// Ten-second lock with the same countdown scheme as the rabbit.
					beeCooldownTime.put(player, 10);
					beeCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							beeCooldownTime.put(player, beeCooldownTime.get(player) - 1);
							if (beeCooldownTime.get(player) == 0) {
								beeCooldownTime.remove(player);
								beeCooldownTask.remove(player);
								cancel();
							}
						}
					});
					beeCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§a§lLady Bug Pet")) {
				if (ladybugCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + ladybugCooldownTime.get(player)
							+ " &cseconds before using the &aLady Bug &cability again");
					event.setCancelled(true);
					return;
				} else {
					String ladybugHotbar = plugin.getConfig().getString("ladybug-hotbar");
					Pets.hotbar(player, ladybugHotbar);
					player.spawnParticle(Particle.HEART, player.getLocation().add(0, 1, 0), 5, 0.5, 0.5, 0.5, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_VILLAGER_CONVERTED, 1, 1);
					// Regeneration II for five seconds; the lock lasts thirty seconds.
					player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
					ladybugCooldownTime.put(player, 30);
					ladybugCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							ladybugCooldownTime.put(player, ladybugCooldownTime.get(player) - 1);
							if (ladybugCooldownTime.get(player) == 0) {
								ladybugCooldownTime.remove(player);
								ladybugCooldownTask.remove(player);
								cancel();
							}
						}
					});
					ladybugCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals("§a§lPig Pet")) {
				if (pigCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + pigCooldownTime.get(player)
							+ " &cseconds before using the &aPig &cability again");
					event.setCancelled(true);
					return;
				} else {
					String pigHotbar = plugin.getConfig().getString("pig-hotbar");
					Pets.hotbar(player, pigHotbar);
					player.spawnParticle(Particle.FIREWORKS_SPARK, player.getLocation().add(0, 1, 0), 5, 0.5, 0.5, 0.5,
							0);
					player.playSound(player.getLocation(), Sound.ENTITY_PIG_AMBIENT, 1, 1);
					Random random = new Random();
					// nextInt(8) + 3 yields 3 to 10 pigs; a roll of 5 spawns 8.
					int amountOfPigs = random.nextInt((10 - 3) + 1) + 3;
					for (int i = 0; i < amountOfPigs; i++) {
						// Re-read on every pass, so the in-place add below does not carry one
						// pig's offset into the next.
						Location location = player.getLocation();
						// nextInt(7) - 3 gives offsets of -3..3 blocks on each of x and z, around
						// the player.
						int xCoord = random.nextInt((6 - 0) + 1) - 3;
						int zCoord = random.nextInt((6 - 0) + 1) - 3;
						// Each pig appears 100 blocks above the player's feet and drops from
						// there.
						player.getWorld().spawnEntity(location.add(xCoord, 100, zCoord), EntityType.PIG);
					}
					pigCooldownTime.put(player, 30);
					pigCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							pigCooldownTime.put(player, pigCooldownTime.get(player) - 1);
							if (pigCooldownTime.get(player) == 0) {
								pigCooldownTime.remove(player);
								pigCooldownTask.remove(player);
								cancel();
							}
						}
					});
					pigCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§b§lHorned Beetle Pet")) {
				if (hornedbeetleCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + hornedbeetleCooldownTime.get(player)
							+ " &cseconds before using the &bHorned Beetle &cability again");
					event.setCancelled(true);
					return;
				} else {
					String hornedbeetleHotbar = plugin.getConfig().getString("hornedbeetle-hotbar");
					Pets.hotbar(player, hornedbeetleHotbar);
					player.spawnParticle(Particle.CAMPFIRE_SIGNAL_SMOKE, player.getLocation().add(0, 1, 0), 5, 0.5, 0.5,
							0.5, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_RAVAGER_ROAR, 1, 0);
					// Launches the player along the look direction at three times its unit length;
					// the lock lasts twenty seconds.
					player.setVelocity(player.getLocation().getDirection().multiply(3));
					hornedbeetleCooldownTime.put(player, 20);
					hornedbeetleCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							hornedbeetleCooldownTime.put(player, hornedbeetleCooldownTime.get(player) - 1);
							if (hornedbeetleCooldownTime.get(player) == 0) {
								hornedbeetleCooldownTime.remove(player);
								hornedbeetleCooldownTask.remove(player);
								cancel();
							}
						}
					});
					hornedbeetleCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§b§lBaby Chick Pet")) {
				if (babychickCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + babychickCooldownTime.get(player)
							+ " &cseconds before using the &bBaby Chick &cability again");
					event.setCancelled(true);
					return;
				} else {
					String babychickHotbar = plugin.getConfig().getString("babychick-hotbar");
					Pets.hotbar(player, babychickHotbar);
					player.spawnParticle(Particle.CLOUD, player.getLocation().add(0, 0.2, 0), 10, 0.2, 0, 0.2, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_CHICKEN_AMBIENT, 1, 1);
					// Slow falling for five seconds at amplifier 40; the lock lasts ten seconds.
					player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 100, 40));
					babychickCooldownTime.put(player, 10);
					babychickCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							babychickCooldownTime.put(player, babychickCooldownTime.get(player) - 1);
							if (babychickCooldownTime.get(player) == 0) {
								babychickCooldownTime.remove(player);
								babychickCooldownTask.remove(player);
								cancel();
							}
						}
					});
					babychickCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§d§lMr Penguin Pet")) {
				if (mrpenguinCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6"+ mrpenguinCooldownTime.get(player) 
							+" &cseconds before using the &dMr Penguins &cability again");
					event.setCancelled(true);
					return;
				} else {
					String mrpenguinHotbar = plugin.getConfig().getString("mrpenguin-hotbar");
					Pets.hotbar(player, mrpenguinHotbar);
					player.spawnParticle(Particle.SNOWBALL, player.getLocation().add(0, 0.2, 0), 10, 0.2, 1, 0.2, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_SNOWBALL_THROW, 1, 0);
					// Each axis of each snowball gets a random offset in [-0.3, 0.3):
					// Math.random() * 0.6 - 0.3, so a draw of 0.75 adds 0.15.
					float accuracy = 0.3f;
					Vector velocity = null;
					Snowball snowball = null;
					for (int i = 0; i < 10; i++) {
						// Ten snowballs per use, each given its own jittered copy of the look
						// direction scaled by 1.8.
						snowball = event.getPlayer().launchProjectile(Snowball.class);
						velocity = event.getPlayer().getLocation().getDirection().multiply(1.8);
						// Multiply vector by whatever value you want, to adjust the power.
						velocity.add(new Vector(((Math.random() * 2 * accuracy) - accuracy),
								((Math.random() * 2 * accuracy) - accuracy), ((Math.random() * 2 * accuracy) - accuracy)));
						snowball.setVelocity(velocity);
					}
					// The shortest lock, five seconds.
					mrpenguinCooldownTime.put(player, 5);
					mrpenguinCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							mrpenguinCooldownTime.put(player, mrpenguinCooldownTime.get(player) - 1);
							if (mrpenguinCooldownTime.get(player) == 0) {
								mrpenguinCooldownTime.remove(player);
								mrpenguinCooldownTask.remove(player);
								cancel();
							}
						}
					});
					mrpenguinCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§d§lMagnet Pet")) {
				if (magnetCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6"+ magnetCooldownTime.get(player) 
					+" &cseconds before using the &dMagnet &cability again");
					event.setCancelled(true);
					return;
				} else {
					String magnetHotbar = plugin.getConfig().getString("magnet-hotbar");
					Pets.hotbar(player, magnetHotbar);
					player.spawnParticle(Particle.END_ROD, player.getLocation().add(0, 1.4, 0), 3, 0.1, 0, 0.1);
					player.playSound(player.getLocation(), Sound.ENTITY_ITEM_PICKUP, 10, 1);
					// Every dropped item within 5 blocks on each axis is given to the player and,
					// where it fits, removed from the world.
					List<Entity> itemList = player.getNearbyEntities(5, 5, 5);
					for (Entity current : itemList) {
						if (current instanceof Item) {
							ItemStack stack = ((Item) current).getItemStack();
							// addItem returns what it could not fit, keyed by argument index; with
							// one stack the only possible key is 0, so a partial fit leaves the
							// remainder on the ground and a full fit removes the item.
							HashMap<Integer, ItemStack> left = player.getInventory().addItem(stack);
							if (left.isEmpty()) current.remove(); else ((Item) current).setItemStack(left.get(0));
						}
					}
					magnetCooldownTime.put(player, 20);
					magnetCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							magnetCooldownTime.put(player, magnetCooldownTime.get(player) - 1);
							if (magnetCooldownTime.get(player) == 0) {
								magnetCooldownTime.remove(player);
								magnetCooldownTask.remove(player);
								cancel();
							}
						}
					});
					magnetCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§e§lLion Pet")) {
				if (lionCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + lionCooldownTime.get(player)
							+ " &cseconds before using the &eLion &cability again");
					event.setCancelled(true);
					return;
				} else {
					String lionHotbar = plugin.getConfig().getString("lion-hotbar");
					Pets.hotbar(player, lionHotbar);
					player.spawnParticle(Particle.VILLAGER_ANGRY, player.getLocation().add(0, 1.4, 0), 3, 0.1, 0, 0.1);
					player.playSound(player.getLocation(), Sound.ENTITY_POLAR_BEAR_WARNING, 10, 1);
					// Every Damageable within 5 blocks on each axis, other players included, has
					// its health set to zero; the lock lasts sixty seconds.
					List<Entity> nearby = player.getNearbyEntities(5, 5, 5);
					for (Entity entity : nearby) {
						if (entity instanceof Damageable) {
							((Damageable) entity).setHealth(0);
						}
					}
					lionCooldownTime.put(player, 60);
					lionCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							lionCooldownTime.put(player, lionCooldownTime.get(player) - 1);
							if (lionCooldownTime.get(player) == 0) {
								lionCooldownTime.remove(player);
								lionCooldownTask.remove(player);
								cancel();
							}
						}
					});
					lionCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§e§lGiraffe Pet")) {
				if (giraffeCooldownTime.containsKey(player)) {
					Pets.hotbar(player, "&cYou must wait for &6" + giraffeCooldownTime.get(player)
							+ " &cseconds before using the &eGiraffe &cability again");
					event.setCancelled(true);
					return;
				} else if (event.getAction() == Action.RIGHT_CLICK_AIR
						|| event.getAction() == Action.LEFT_CLICK_AIR) {
					Pets.hotbar(player, "&cYour giraffe cannot eat air");
					event.setCancelled(true);
					return;
				} else {
					// Only block clicks get here, so the clicked block is present.
					Block block = event.getClickedBlock();
					// Any of six leaf types counts; the leaf block is replaced by air as the
					// giraffe's meal.
					if (block.getType() == Material.OAK_LEAVES || block.getType() == Material.SPRUCE_LEAVES
							|| block.getType() == Material.BIRCH_LEAVES || block.getType() == Material.JUNGLE_LEAVES
							|| block.getType() == Material.ACACIA_LEAVES
							|| block.getType() == Material.DARK_OAK_LEAVES) {
						block.setType(Material.AIR);
						String giraffeHotbar = plugin.getConfig().getString("giraffe-hotbar");
						Pets.hotbar(player, giraffeHotbar);
						player.spawnParticle(Particle.VILLAGER_HAPPY, player.getLocation().add(0, 0.2, 0), 10, 0.2, 1,
								0.2, 0);
						player.playSound(player.getLocation(), Sound.ENTITY_GENERIC_EAT, 1, 1);
						Random random = new Random();
						int min = 1;
						int max = 5;
						// Apples and sticks are each 1 to 5: nextInt(5) + 1.
						int randomApples = random.nextInt((max - min) + 1) + min;
						int randomSticks = random.nextInt((max - min) + 1) + min;
						// Roll of 0 to 200, 201 outcomes: 179 to 187 golden apple (9), 188 to 191
						// Frost Walker book (4), 192 to 194 Channeling (3), 195 to 197 Mending
						// (3), 198 to 200 enchanted golden apple (3); 0 to 178 adds nothing more.
						int randomLoot = random.nextInt(201);
						ItemStack apples = new ItemStack(Material.APPLE, randomApples);
						ItemStack sticks = new ItemStack(Material.STICK, randomSticks);
						player.getInventory().addItem(sticks, apples);
						if (randomLoot > 178 && randomLoot < 188) {
							ItemStack goldenApple = new ItemStack(Material.GOLDEN_APPLE, 1);
							player.getInventory().addItem(goldenApple);
						} else if (randomLoot >= 188 && randomLoot < 192) {
							ItemStack frostWalker = new ItemStack(Material.ENCHANTED_BOOK, 1);
							ItemMeta frostWalkerMeta = frostWalker.getItemMeta();
							// The true flag lets addEnchant ignore the usual level and item
							// limits.
							frostWalkerMeta.addEnchant(Enchantment.FROST_WALKER, 2, true);
							frostWalker.setItemMeta(frostWalkerMeta);
							player.getInventory().addItem(frostWalker);
						} else if (randomLoot >= 192 && randomLoot < 195) {
							ItemStack channeling = new ItemStack(Material.ENCHANTED_BOOK, 1);
							ItemMeta channelingMeta = channeling.getItemMeta();
							channelingMeta.addEnchant(Enchantment.CHANNELING, 1, true);
							channeling.setItemMeta(channelingMeta);
							player.getInventory().addItem(channeling);
						} else if (randomLoot >= 195 && randomLoot < 198) {
							ItemStack mending = new ItemStack(Material.ENCHANTED_BOOK);
							ItemMeta mendingMeta = mending.getItemMeta();
							mendingMeta.addEnchant(Enchantment.MENDING, 1, true);
							mending.setItemMeta(mendingMeta);
							player.getInventory().addItem(mending);
						} else if (randomLoot >= 198) {
							ItemStack godApple = new ItemStack(Material.ENCHANTED_GOLDEN_APPLE);
							player.getInventory().addItem(godApple);
						}
						// The five-second lock is set only after leaves were eaten; any other
						// block shows a message and leaves the ability ready.
						giraffeCooldownTime.put(player, 5);
						giraffeCooldownTask.put(player, new BukkitRunnable() {
							public void run() {
								giraffeCooldownTime.put(player, giraffeCooldownTime.get(player) - 1);
								if (giraffeCooldownTime.get(player) == 0) {
									giraffeCooldownTime.remove(player);
									giraffeCooldownTask.remove(player);
									cancel();
								}
							}
						});
						giraffeCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					} else {
						Pets.hotbar(player, "&cYour giraffe can only eat leaves!");
					}
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§c§lUnicorn Pet")) {
				if (unicornCooldownTime.containsKey(player)) {
					Pets.hotbar(player,
							"&cYou must wait for &6" + unicornCooldownTime.get(player) + " &cseconds before using the &nUnicorn&c ability again");
					event.setCancelled(true);
					return;
				} else if (player.getGameMode() == GameMode.CREATIVE) {
					Pets.hotbar(player, "&c&lYou cannot use your unicorns ability while you are in creative mode!");
					event.setCancelled(true);
					return;
				} else {
					String unicornHotbar = plugin.getConfig().getString("unicorn-hotbar");
					Pets.hotbar(player, unicornHotbar);
					player.spawnParticle(Particle.CLOUD, player.getLocation().add(0, 0.2, 0), 10, 0.2, 0, 0.2, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_HORSE_GALLOP, 100, 1);
					// Flight is granted now and taken away only by the countdown task below.
					player.setAllowFlight(true);
					unicornCooldownTime.put(player, 30);
					// flight lasts 15 seconds, with a countdown over its last 5
					unicornCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							unicornCooldownTime.put(player, unicornCooldownTime.get(player) - 1);
							// The value reaches 20 on the tenth run, so the titles 5 down to 1
							// appear ten to fourteen seconds after use; sendTitle's numbers are
							// fade-in, stay and fade-out in ticks.
							if (unicornCooldownTime.get(player) == 20){
								player.sendTitle("§c§l5", "Please return to the ground!", 1, 20, 1);
							}
							if (unicornCooldownTime.get(player) == 19){
								player.sendTitle("§c§l4", "Please return to the ground!", 1, 20, 1);
							}
							if (unicornCooldownTime.get(player) == 18){
								player.sendTitle("§c§l3", "Please return to the ground!", 1, 20, 1);
							}
							if (unicornCooldownTime.get(player) == 17){
								player.sendTitle("§c§l2", "Please return to the ground!", 1, 20, 5);
							}
							if (unicornCooldownTime.get(player) == 16) {
								player.sendTitle("§c§l1", "Please return to the ground!", 1, 20, 1);
							}
							// Fifteen runs in, flight is withdrawn; the remaining fifteen seconds
							// are plain cooldown.
							if (unicornCooldownTime.get(player) == 15) {
								player.sendMessage("Flying has been removed");
								player.setAllowFlight(false);
							}
							if (unicornCooldownTime.get(player) == 0) {
								unicornCooldownTime.remove(player);
								unicornCooldownTask.remove(player);
								cancel();
							}
						}
					});
					unicornCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
					return;
				}
			} else if (player.getInventory().getItemInMainHand().getItemMeta().getDisplayName()
					.equals("§c§lGamer Pet")) {
				if (gamerCooldownTime.containsKey(player)) {
					Pets.hotbar(player,
							"&cYou must wait for &6" + gamerCooldownTime.get(player) + " &cseconds before using the &nGamer&c ability again");
					event.setCancelled(true);
					return;
				} else {
					String gamerHotbar = plugin.getConfig().getString("gamer-hotbar");
					Pets.hotbar(player, gamerHotbar);
					player.spawnParticle(Particle.CLOUD, player.getLocation().add(0, 0.2, 0), 10, 0.2, 0, 0.2, 0);
					player.playSound(player.getLocation(), Sound.ENTITY_HORSE_GALLOP, 100, 1);
					// mark nearby ores with glowing shulkers coloured by their team
					int radius = 7;
					for (int x = -radius; x <= radius; x++) {
						for (int y = -radius; y <= radius; y++) {
							for (int z = -radius; z <= radius; z++) {
								// Rebuilt from the block on every pass, so the add(0.5, 0, 0.5)
								// below, which centres the shulker on the ore, does not shift
								// later iterations.
								Location location = player.getLocation().getBlock().getRelative(x, y, z).getLocation();
								if (location.getBlock().getType() == Material.COAL_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									// The named team must already exist on the main scoreboard,
									// since getTeam returns null for a missing one; non-player
									// entities join a team by UUID string, and the team's colour
									// sets the glow outline's colour.
									scoreboard.getTeam("SimplePetsCO").addEntry(oreFinding.getUniqueId().toString());
									// Invulnerable, gravity-free and AI-less, each marker stays
									// fixed on its ore until removed by name.
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.IRON_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsIO").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.GOLD_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsGO").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.REDSTONE_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsRS").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.LAPIS_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsLO").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.DIAMOND_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsDO").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
								if (location.getBlock().getType() == Material.EMERALD_ORE) {
									Shulker oreFinding = (Shulker) location.getWorld().spawnEntity(location.add(0.5, 0, 0.5), EntityType.SHULKER);
									oreFinding.setCustomName("OreFinding");
									scoreboard.getTeam("SimplePetsEO").addEntry(oreFinding.getUniqueId().toString());
									oreFinding.setInvulnerable(true);
									oreFinding.setGravity(false);
									oreFinding.setGlowing(true);
									oreFinding.setAI(false);
								}
							}
						}
					}
					// Twenty seconds in total: markers and restrictions during the first ten,
					// plain cooldown during the last ten.
					gamerCooldownTime.put(player, 20);
					gamerCooldownTask.put(player, new BukkitRunnable() {
						public void run() {
							gamerCooldownTime.put(player, gamerCooldownTime.get(player) - 1);
							// At 10 left, ten runs after use, markers named "OreFinding" are
							// removed; gamerMoveEvent has held the player still, so markers placed
							// within 7 blocks lie inside this 10-block search.
							if (gamerCooldownTime.get(player) == 10) {
								// remove the ore-marking shulkers
								List<Entity> nearby = player.getNearbyEntities(10, 10, 10);
								for (Entity tmp : nearby) {
									if (tmp instanceof Shulker) {
										if ("OreFinding".equals(tmp.getCustomName())) {
											tmp.remove();
										}
									}
								}
							}
							if (gamerCooldownTime.get(player) == 0) {
								gamerCooldownTime.remove(player);
								gamerCooldownTask.remove(player);
								cancel();
							}
						}
					});
					gamerCooldownTask.get(player).runTaskTimer(plugin, 20, 20);
					event.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Holds the player in place while the gamer value is above 10, which is the first ten seconds
	 * of the ability.
	 */
	@EventHandler
	public void gamerMoveEvent(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		// With no entry, get returns null and unboxing it throws NullPointerException; the catch
		// treats that as no ability active.
		try {
			if (gamerCooldownTime.get(player) > 10) {
				if (event.getFrom().getX() != event.getTo().getX() || event.getFrom().getY() != event.getTo().getY()
						|| event.getFrom().getZ() != event.getTo().getZ()) {
					Location loc = event.getFrom();
					// setDirection changes the from location in place, so the player is sent back
					// to the old spot while keeping the new facing.
					event.getPlayer().teleport(loc.setDirection(event.getTo().getDirection()));
					Pets.hotbar(player, "Please don't move while using this ability!");
				}
			}
		} catch (Exception exception){
			return;
		}
	}

	/**
	 * Cancels block breaks during the same ten-second window, using the same null-to-exception
	 * check.
	 */
	@EventHandler
	public void gamerBreakEvent(BlockBreakEvent event) {
		Player player = event.getPlayer();
		try {
			if (gamerCooldownTime.get(player) > 10) {
				Pets.hotbar(player, "Please dont break blocks while using this ability!");
				event.setCancelled(true);
			}
		} catch (Exception exception){
			return;
		}
	}

	/**
	 * Cancels block placement during the ore-finding window.
	 */
	@EventHandler
	public void gamerPlaceBlockEvent(BlockPlaceEvent event) {
		Player player = event.getPlayer();
		try {
			if (gamerCooldownTime.get(player) > 10) {
				Pets.hotbar(player, "Please don't place blocks while using this ability");
				event.setCancelled(true);
			}
		} catch (Exception exception){
			return;
		}
	}

	/**
	 * Cancels every command during the window, including the "/pets gui" that OnPlayerInteract
	 * sends as chat.
	 */
	@EventHandler
	public void gamerCommandEvent(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		try {
			if (gamerCooldownTime.get(player) > 10) {
				Pets.hotbar(player, "Please don't run commands when using this ability");
				event.setCancelled(true);
			}
		} catch (Exception exception){
			return;
		}
	}

	/**
	 * Removes the player's markers when they quit during the first ten seconds, searching the same
	 * 10-block box as the countdown task.
	 */
	@EventHandler
	public void gamerAbilityDisconnect(PlayerQuitEvent event) {
		Player player = event.getPlayer();
		try {
			if (gamerCooldownTime.get(player) > 10) {
				List<Entity> nearby = player.getNearbyEntities(10, 10, 10);
				for (Entity tmp : nearby) {
					if (tmp instanceof Shulker) {
						if ("OreFinding".equals(tmp.getCustomName())) {
							tmp.remove();
						}
					}
				}
			}
		} catch (Exception exception) {
			return;
		}
	}

	/**
	 * Fires for every plugin being disabled, since the event's plugin is not checked; markers near
	 * each online player still in the window are removed.
	 */
	@EventHandler
	public void gamerAbilityReload(PluginDisableEvent event){
		for (Player player : Bukkit.getOnlinePlayers()) {
			try {
				if (gamerCooldownTime.get(player) > 10) {
					List<Entity> nearby = player.getNearbyEntities(10, 10, 10);
					for (Entity tmp : nearby) {
						if (tmp instanceof Shulker) {
							if ("OreFinding".equals(tmp.getCustomName())) {
								tmp.remove();
							}
						}
					}
				}
			} catch (Exception exception){
				// A player with no entry throws on unboxing, and continue moves on to the next
				// player.
				continue;
			}
		}
	}

	/**
	 * Refuses taking a renamed player head out of an anvil, closing the anvil and showing a
	 * message.
	 */
	@EventHandler
	public void petItemRename(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		// Raw slot 2 is the anvil's result slot; the check fires only when slot 0 holds a player
		// head and the result's display name differs from slot 0's, so an unrenamed result passes.
		if (event.getView().getType() == InventoryType.ANVIL && event.getRawSlot() == 2
				&& event.getView().getItem(0) != null && event.getInventory().getItem(2) != null
				&& event.getView().getItem(0).getType() == Material.PLAYER_HEAD && !event.getInventory().getItem(0)
						.getItemMeta().getDisplayName().equals(event.getInventory().getItem(2).getItemMeta()
								.getDisplayName())) {
			event.setCancelled(true);
			player.closeInventory();
			Pets.hotbar(player, "&c&lYou cannot rename player heads!");
		}
	}

	// all these cooldowns
	private HashMap<Player, Integer> rabbitCooldownTime = new HashMap<Player, Integer>();
	/**
	 * Holds each player's running countdown; an entry exists exactly while the matching time entry
	 * does, since both are put on use and removed together at zero.
	 */
	private HashMap<Player, BukkitRunnable> rabbitCooldownTask = new HashMap<Player, BukkitRunnable>();

	/**
	 * Each pet below uses the same pair of maps, a seconds counter and its task.
	 */
	private HashMap<Player, Integer> beeCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> beeCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> ladybugCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> ladybugCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> pigCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> pigCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> hornedbeetleCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> hornedbeetleCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> babychickCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> babychickCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> mrpenguinCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> mrpenguinCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> magnetCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> magnetCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> lionCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> lionCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> giraffeCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> giraffeCooldownTask = new HashMap<Player, BukkitRunnable>();

	private HashMap<Player, Integer> unicornCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> unicornCooldownTask = new HashMap<Player, BukkitRunnable>();

	/**
	 * Also read by the move, break, place, command, quit and disable handlers, where a value above
	 * 10 marks the restriction window.
	 */
	private HashMap<Player, Integer> gamerCooldownTime = new HashMap<Player, Integer>();
	private HashMap<Player, BukkitRunnable> gamerCooldownTask = new HashMap<Player, BukkitRunnable>();
	/**
	 * The server's main scoreboard, fetched once when the listener is built; the ore-finding
	 * ability adds its markers to named teams on it.
	 */
	public Scoreboard scoreboard = Bukkit.getServer().getScoreboardManager().getMainScoreboard();

	char rightArrow = '\u25B6';
	
	
	/**
	 * Physical actions such as trampling report the stepped-on block as the clicked block; the
	 * action is cancelled for any turtle egg, listed or not.
	 */
	@EventHandler
	public void preventEggBreak(PlayerInteractEvent event) {
		if (event.getAction() == Action.PHYSICAL) {
			if (event.getClickedBlock().getType() == Material.TURTLE_EGG) {
				event.setCancelled(true);
			}
		}
	}
}
