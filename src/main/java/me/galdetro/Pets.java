/*
 * Runs the pets command and its tab completion, and holds static helpers for chat messages, skull
 * items and token-paid pet draws. onCommand reads its message texts from the plugin config,
 * rejects non-players, then branches on the first argument. The branches show help, register or
 * unregister turtle-egg locations in the locations file, open the shop or pet-info inventory, or
 * change a named player's token balance through PlayerData. randomizeEgg takes a tier label,
 * checks inventory space and balance, gives a random head of that tier, then deducts the cost.
 * msg, colorize and isInt serve both paths.
 */
package me.galdetro;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * One instance acts as both command executor and tab completer, keeping the plugin reference and
 * the last looked-up PlayerData between commands.
 */
public class Pets implements CommandExecutor, TabCompleter {
	/**
	 * Source of the main config, the locations config and the save and reload helpers used by the
	 * menu subcommands.
	 */
	private Main plugin;
	
	public Pets(Main pl) {
		this.plugin = pl;
	}
	
	/**
	 * Does a case-insensitive name match over every Heads constant and returns the first match's
	 * item, or null when no name matches.
	 */
	public static ItemStack getHead(String name) {
		for (Heads head : Heads.values()) {
			if (head.getName().equalsIgnoreCase(name)) {
				return head.getItemStack();
			}
		}
		return null;
	}
	
	/**
	 * Builds a one-item player head whose texture comes from the given value, stored under the
	 * "textures" property of a fresh game profile.
	 */
	public static ItemStack createSkull(String url, String name) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD, 1);
        // An empty texture value gives a plain player head with default meta.
        if(url.isEmpty()) return head;
        
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();
        // A new random UUID on every call, so two heads with the same texture still carry distinct
        // profiles; the profile name is left null.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", url));
        try {
            // SkullMeta has no public setter for the profile, so it is set by reflection
            Field profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, profile);
        } catch (IllegalArgumentException | NoSuchFieldException | SecurityException | IllegalAccessException error) {
            error.printStackTrace();
        }
        // getItemMeta hands back a copy, so the edited meta only takes effect once it is set back
        // on the stack.
        head.setItemMeta(headMeta);
        return head;
    }
	
	/**
	 * Separator character that msg puts between the prefix and the message text.
	 */
	static char rightArrow = '\u25b6';
	/**
	 * Instance state shared across commands: each tokens subcommand overwrites it with the
	 * PlayerData of the player it targets.
	 */
	PlayerData playerData;
	List<String>Lore = new ArrayList<>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// All message texts are read from the config on every call, so edited config values are
		// used without rebuilding this object.
		String menuName = plugin.getConfig().getString("menu-name");
		String petInfoMenuName = plugin.getConfig().getString("pet-info-menu-name");
		List<String> pets = plugin.getConfig().getStringList("pets-message");
		String permission = plugin.getConfig().getString("no-permission");
		String invalidArgs = plugin.getConfig().getString("invalid-args");
		String sameLocation = plugin.getConfig().getString("same-location");
		String turtleEgg = plugin.getConfig().getString("turtle-egg");
		String successfulAdd = plugin.getConfig().getString("successful-add");
		String successfulRemove = plugin.getConfig().getString("successful-remove");
		String armorstandName = plugin.getConfig().getString("armorstand-name");
		String armorstandLore = plugin.getConfig().getString("armorstand-lore");
		String noPlayerFound = plugin.getConfig().getString("tokens-no-player-found");
		String numberConvertError = plugin.getConfig().getString("tokens-number-convert-error");
		String noPlayerProvided = plugin.getConfig().getString("tokens-player-provided");
		String noNumberProvided = plugin.getConfig().getString("tokens-no-number-provided");
		boolean tokenPurchase = plugin.getConfig().getBoolean("enable-token-purchase");
		// The console and command blocks get a fixed red message, since every branch below needs a
		// Player to message or target from.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "" + ChatColor.BOLD + "You need to be a player in-game to execute this command");
			return false;
		}
		
		Player player = (Player) sender;
		// Both inventories are built on every call, even though at most one is opened; 5 rows of 9
		// give slot indexes 0 to 44.
		Inventory inv = Bukkit.createInventory(null, 5*9, colorize(menuName));
		Inventory petinv = Bukkit.createInventory(null, 5*9, colorize(petInfoMenuName));

		// With no arguments the help lines from "pets-message" are sent one per chat line, each
		// with its & color codes translated.
		if (args.length == 0) {
			if (!player.hasPermission("simplepets.help")) {
				msg(player, permission, plugin.getConfig());
				return false;
			}
			for (String petsMessage : pets) {
				player.sendMessage(colorize(petsMessage));
			}
			return true;
		}

		
		
		if (args.length > 0 && args[0].equalsIgnoreCase("menu")) {
			if (!player.hasPermission("simplepets.menu")) {
				msg(player, permission, plugin.getConfig());
				return false;
			}
			
			// "menu" alone is rejected; it needs "add" or "remove" as the second word.
			if (args.length == 1) {
				msg(player, invalidArgs, plugin.getConfig());
				return false;
			}
			
			if (args.length > 0 && args[1].equalsIgnoreCase("add")) {
				// A null set means only air is seen through, so this is the first non-air block
				// within 10 blocks along the player's line of sight.
				Block targetedBlock = player.getTargetBlock(null, 10);
				Location location = targetedBlock.getLocation();
				
				if (!(targetedBlock.getType() == Material.TURTLE_EGG)) {
					msg(player, turtleEgg, plugin.getConfig());
					return false;
				}
				
				List<String> list = plugin.getLocationsConfig().getStringList("locations");
				// Locations are stored as text built from the block's corner coordinates, e.g. a
				// block at 10, 64, -3 gives "10.0, 64.0, -3.0", and matched by exact string
				// equality.
				String testString = location.getX() + ", " + location.getY() + ", " + location.getZ();
				for (int i = 0; i < list.size(); i++) {
					String test = list.get(i);
					if (testString.equals(test)) {
						msg(player, sameLocation, plugin.getConfig());
						return false;
					}
				}
				msg(player, successfulAdd, plugin.getConfig());
				// The entry is built from the location before the add calls below move it, so the
				// saved text stays the block's own corner.
				list.add(location.getX() + ", " + location.getY() + ", " + location.getZ());
				plugin.getLocationsConfig().set("locations", list);
				// The file is saved and then reloaded so later reads of the locations config
				// reflect what was written to disk.
				plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
				plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);
				
				// Location.add changes the location in place and returns it: for the egg at 10,
				// 64, -3 the top stand spawns at 10.5, 62.7, -2.5.
				ArmorStand armorstandTop = (ArmorStand)location.getWorld().spawnEntity(location.add(.5, -1.3, .5), EntityType.ARMOR_STAND);
				armorstandTop.setCustomName(colorize(armorstandName));
				armorstandTop.setCustomNameVisible(true);
				armorstandTop.setVisible(false);
				armorstandTop.setGravity(false);
				
				// This offset applies to the already-moved location, so the second stand lands at
				// 10.5, 62.45, -2.5, a quarter block below the first.
				ArmorStand armorstandBottom = (ArmorStand)location.getWorld().spawnEntity(location.add(0, -.25, 0), EntityType.ARMOR_STAND);
				armorstandBottom.setCustomName(colorize(armorstandLore));
				armorstandBottom.setCustomNameVisible(true);
				armorstandBottom.setVisible(false);
				armorstandBottom.setGravity(false);
				
				return false;
			} else if (args.length > 0 && args[1].equalsIgnoreCase("remove")) {
				Block targetBlock = player.getTargetBlock(null, 10);
				Location location = targetBlock.getLocation();
				
				if (!(targetBlock.getType() == Material.TURTLE_EGG)) {
					msg(player, turtleEgg, plugin.getConfig());
					return false;
				}
				
				List<String> list = plugin.getLocationsConfig().getStringList("locations");
				String testString = location.getX() + ", " + location.getY() + ", " + location.getZ();
				// When no stored entry equals the targeted block's text, nothing changes, no
				// message is sent and the method falls through to the final return false.
				for (int i = 0; i < list.size(); i++) {
					String test = list.get(i);
					if (testString.equals(test)) {
						msg(player, successfulRemove, plugin.getConfig());
						// Removes the first equal entry; the method returns right after, so
						// shrinking the list does not upset the loop index.
						list.remove(test);
						plugin.getLocationsConfig().set("locations", list);
						plugin.saveCustomYml(plugin.locationsConf, plugin.locationsYml);
						plugin.reloadCustomYml(plugin.locationsConf, plugin.locationsYml);
						
						// The box reaches 0.3 blocks on each axis around the block's corner, since
						// the location is not moved in this branch.
						List<Entity> nearbyEntities = (List<Entity>) location.getWorld().getNearbyEntities(location, .3, .3, .3);
						// Every entity in the player's world is checked against the nearby set,
						// and only members of that set are removed.
						for(Entity e : player.getWorld().getEntities()){
							if (nearbyEntities.contains(e)) {
								e.remove();
							}
						}
						return true;
					}
				}
			}
		} else {
			if (args.length > 0 && args[0].equalsIgnoreCase("gui")) {
				if (!player.hasPermission("simplepets.gui")) {
					msg(player, permission, plugin.getConfig());
					return false;
				}
				
				// Tier buttons fill row 2 center (slot 13) and row 3 columns 3 to 7 (slots 20 to
				// 24).
				inv.setItem(13, PetItems.randomPet(plugin.getConfig()));
				inv.setItem(20, PetItems.commonPet(plugin.getConfig()));
				inv.setItem(21, PetItems.rarePet(plugin.getConfig()));
				inv.setItem(22, PetItems.superRarePet(plugin.getConfig()));
				inv.setItem(23, PetItems.legendaryPet(plugin.getConfig()));
				inv.setItem(24, PetItems.mythicalPet(plugin.getConfig()));
				
				// The token buttons in row 4 appear only when a plugin named "Vault" is loaded and
				// "enable-token-purchase" is true; otherwise those slots stay empty.
				if (plugin.getServer().getPluginManager().getPlugin("Vault") != null && tokenPurchase) {
					inv.setItem(30, PetItems.minusTokens(plugin.getConfig()));
					inv.setItem(31, PetItems.purchaseTokens(player, plugin.getConfig()));
					inv.setItem(32, PetItems.plusTokens(plugin.getConfig()));
				}
				
				// The last two slots of the bottom row hold the player's own head and the pet-info
				// button.
				inv.setItem(43, PetItems.playerHead(player, plugin.getConfig()));
				inv.setItem(44, PetItems.petInfo(plugin.getConfig()));
				
				player.openInventory(inv);
				
				return false;
			} else if (args.length > 0 && args[0].equalsIgnoreCase("petinfo")) {
				if (!player.hasPermission("simplepets.gui")) {
					msg(player, permission, plugin.getConfig());
					return false;
				}
				
				// Each row starts with a tier label in column 0 (slots 0, 9, 18, 27, 36) followed
				// by that tier's heads; the return item takes the last slot, 44.
				petinv.setItem(0, PetItems.commonPets());
				petinv.setItem(1, PetItems.rabbitHead(plugin.getConfig()));
				petinv.setItem(2, PetItems.beeHead(plugin.getConfig()));
				petinv.setItem(3, PetItems.ladyBugHead(plugin.getConfig()));
				petinv.setItem(4, PetItems.pigHead(plugin.getConfig()));
				petinv.setItem(9, PetItems.rarePets());
				petinv.setItem(10, PetItems.hornedBeetleHead(plugin.getConfig()));
				petinv.setItem(11, PetItems.babyChickHead(plugin.getConfig()));
				petinv.setItem(18, PetItems.superRarePets());
				petinv.setItem(19, PetItems.mrPenguinHead(plugin.getConfig()));
				petinv.setItem(20, PetItems.magnetHead(plugin.getConfig()));
				petinv.setItem(27, PetItems.legendaryPets());
				petinv.setItem(28, PetItems.lionHead(plugin.getConfig()));
				petinv.setItem(29, PetItems.giraffeHead(plugin.getConfig()));
				petinv.setItem(36, PetItems.mythicalPets());
				petinv.setItem(37, PetItems.unicornHead(plugin.getConfig()));
				petinv.setItem(38, PetItems.gamerHead(plugin.getConfig()));
				petinv.setItem(44, PetItems.returnItem());
				
				player.openInventory(petinv);
				
				return false;
				
			} else if (args.length > 0 & args[0].equalsIgnoreCase("tokens")) {
				// Each tokens subcommand expects "tokens <set|add|remove> <player> <number>", with
				// the player name in args[2] and the number in args[3].
				if (!player.hasPermission("simplepets.tokens")) {
					msg(player, permission, plugin.getConfig());
					return false;
				}
				
				if (args.length == 1) {
					msg(player, invalidArgs, plugin.getConfig());
					return false;
				}
				
				if (args.length > 0 && args[1].equalsIgnoreCase("set")) {
					// Argument count is checked in order, so a missing name is reported before a
					// missing number.
					if (args.length <= 2) {
						msg(player, noPlayerProvided, plugin.getConfig());
						return false;
					}
					
					if (args.length <= 3) {
						msg(player, noNumberProvided, plugin.getConfig());
						return false;
					}
					
					String playerName = args[2];
					boolean playerExists = PlayerData.exists(playerName);
					
					if (!playerExists) {
						msg(player, noPlayerFound, plugin.getConfig());
						return false;
					}
					
					// Checking with isInt first means the parseInt below cannot throw for this
					// argument.
					if (!isInt(args[3])) {
						msg(player, numberConvertError, plugin.getConfig());
						return false;
					}
					
					int tokens = Integer.parseInt(args[3]);
					playerData = PlayerData.getPlayerData(playerName);
					playerData.setTokens(tokens);
					
					msg(player, "You set " + playerName + "'s tokens to " + args[3], plugin.getConfig());
					return false;
				}
				
				if (args.length > 0 && args[1].equalsIgnoreCase("add")) {
					if (args.length <= 2) {
						msg(player, noPlayerProvided, plugin.getConfig());
						return false;
					}
					
					if (args.length <= 3) {
						msg(player, noNumberProvided, plugin.getConfig());
						return false;
					}
					
					String playerName = args[2];
					boolean playerExists = PlayerData.exists(playerName);
					
					if (!playerExists) {
						msg(player, noPlayerFound, plugin.getConfig());
						return false;
					}
					
					if (!isInt(args[3])) {
						msg(player, numberConvertError, plugin.getConfig());
						return false;
					}
					
					int tokens = Integer.parseInt(args[3]);
					playerData = PlayerData.getPlayerData(playerName);
					// The new balance is read back from the stored value and increased, e.g. 40
					// stored plus "add someName 15" gives 55.
					playerData.setTokens(playerData.getTokens(playerName)+tokens);
					
					msg(player, "You gave " + tokens + " tokens to " + playerName, plugin.getConfig());
					return false;
				}
				
				if (args.length > 0 && args[1].equalsIgnoreCase("remove")) {
					if (args.length <= 2) {
						msg(player, noPlayerProvided, plugin.getConfig());
						return false;
					}
					
					if (args.length <= 3) {
						msg(player, noNumberProvided, plugin.getConfig());
						return false;
					}
					
					String playerName = args[2];
					boolean playerExists = PlayerData.exists(playerName);
					
					if (!playerExists) {
						msg(player, noPlayerFound, plugin.getConfig());
						return false;
					}
					
					if (!isInt(args[3])) {
						msg(player, numberConvertError, plugin.getConfig());
						return false;
					}
					
					int tokens = Integer.parseInt(args[3]);
					playerData = PlayerData.getPlayerData(playerName);
					// Subtracts from the stored balance, e.g. 40 stored minus 15 gives 25.
					playerData.setTokens(playerData.getTokens(playerName)-tokens);
					
					msg(player, "You removed " + tokens + " tokens from " + playerName, plugin.getConfig());
					return false;
				}
			} else {
				// Any unrecognized first word gets a usage hint; unrecognized second words under
				// menu or tokens fall to the final return false with no message.
				msg(player, "Invalid usage of the command. Use /pets for a help menu.", plugin.getConfig());
			}
		}
		return false;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		List<String> firstArg = Arrays.asList("gui", "menu", "tokens");
		List<String> menuArgs = Arrays.asList("add", "remove");
		List<String> tokensArgs = Arrays.asList("set", "add", "remove");
		
		List<String> finalList = Lists.newArrayList();
		if (command.getName().equalsIgnoreCase("pets")) {
			if (args.length == 1) {
				for (String s : firstArg) {
					// startsWith is case-sensitive, so "g" suggests "gui" but "G" suggests
					// nothing.
					if (s.startsWith(args[0])) {
						finalList.add(s);
					}
				}
				
				return finalList;
			} else if (args.length == 2 && args[0].equalsIgnoreCase("menu")) {
				for (String s : menuArgs) {
					if (s.startsWith(args[1])) {
						finalList.add(s);
					}
				}
				
				return finalList;
				
			} else if (args[0].equalsIgnoreCase("menu") && args.length > 2) {
				return finalList;
			} else if (args.length == 2 && args[0].equalsIgnoreCase("gui")) {
				return finalList;
			} else if (args.length == 2 && args[0].equalsIgnoreCase("tokens")) {
				for (String s : tokensArgs) {
					if (s.startsWith(args[1])) {
						finalList.add(s);
					}
				}
				
				return finalList;
			} else if (args[0].equalsIgnoreCase("tokens") && args.length > 3) {
				return finalList;
			}
		}
		
		// Reached for cases such as the player-name slot of tokens; null makes Bukkit fall back to
		// its default suggestions of online player names.
		return null;
	}
	
	/**
	 * Builds "prefix ▶ message" with the separator in gray and the message in the configured text
	 * color.
	 */
	public static void msg(Player player, String message, FileConfiguration config) {
		String prefix = config.getString("prefix");
		String textColor = config.getString("text-color");
		// Color codes are translated on the whole joined string, so & codes in the prefix, the
		// text-color value and the message all take effect.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + " " +  ChatColor.GRAY + rightArrow + " " + textColor + message));
	}
	
	/**
	 * Shows the colorized message in the action bar above the hotbar instead of in chat,
	 * converting legacy color codes into components.
	 */
	public static void hotbar(Player player, String message) {
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(colorize(message)));
	}
	
	/**
	 * Turns &-prefixed codes into section-sign color codes; text without & codes comes back
	 * unchanged.
	 */
	public static String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
	/**
	 * Returns true exactly when Integer.parseInt accepts the text: "-7" and "+5" pass, while
	 * "5.0", "" and values beyond the int range fail.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	
	/**
	 * The message picks the tier by exact, case-sensitive match; any other label changes nothing
	 * and leaves the inventory open.
	 */
	public static void randomizeEgg(Player player, String message, FileConfiguration config) {
		Inventory inventory = player.getInventory();
		Random random = new Random();
		PlayerData playerData = PlayerData.getPlayerData(player.getName());
		String insufficientTokens = config.getString("insufficient-tokens");
		// A head that finds no free slot would be lost after the tokens were taken.
		if (inventory.firstEmpty() == -1) {
			msg(player, "&cYour inventory is full.", config);
			player.closeInventory();
			return;
		}
		
		if (message.equals("Random")) {
			int randomCost = config.getInt("random-pet-token-cost");
			// A balance equal to the cost is enough; a smaller one gets the configured
			// insufficient-tokens message and the inventory is closed.
			if (!(playerData.getTokens(player.getName()) >= randomCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			// Rarity odds out of 1000: common 75%, rare 10%, super rare 10%, legendary 4%, mythical 1%
			int randomNumber = random.nextInt(1000);
			// Each draw in 0 to 999 falls in exactly one band, e.g. 812 lies in 750 to 849 and
			// gives a rare head, with a further even split between its two heads.
			if (0 <= randomNumber && randomNumber < 750) {
					// Each of the four common heads has a 1 in 4 chance within its band, so 18.75%
					// of all random draws.
					int randomCommon = random.nextInt(4);
					if (randomCommon == 0) {
						inventory.addItem(PetItems.rabbitHead(config));
					} else if (randomCommon == 1) {
						inventory.addItem(PetItems.beeHead(config));
					} else if (randomCommon == 2) {
						inventory.addItem(PetItems.ladyBugHead(config));
					} else if (randomCommon == 3) {
						inventory.addItem(PetItems.pigHead(config));
					}
			} else if (750 <= randomNumber && randomNumber < 850) {
				int randomRare = random.nextInt(2);
				if (randomRare == 0) {
					inventory.addItem(PetItems.hornedBeetleHead(config));
				} else if (randomRare == 1) {
					inventory.addItem(PetItems.babyChickHead(config));
				}
			} else if (850 <= randomNumber && randomNumber < 950) {
				int randomSuperRare = random.nextInt(2);
				if (randomSuperRare == 0) {
					inventory.addItem(PetItems.mrPenguinHead(config));
				} else if (randomSuperRare == 1) {
					inventory.addItem(PetItems.magnetHead(config));
				}
			} else if (950 <= randomNumber && randomNumber < 990) {
				int randomLegendary = random.nextInt(2);
				if (randomLegendary == 0) {
					inventory.addItem(PetItems.lionHead(config));
				} else if (randomLegendary == 1) {
					inventory.addItem(PetItems.giraffeHead(config));
				}
			} else if (990 <= randomNumber && randomNumber < 1000) {
				int randomMythical = random.nextInt(2);
				if (randomMythical == 0) {
					inventory.addItem(PetItems.unicornHead(config));
				} else if (randomMythical == 1) {
					inventory.addItem(PetItems.gamerHead(config));
				}
			}
			// The cost is taken only after the head has been added, and the balance is read again
			// from storage rather than from the earlier check.
			playerData.setTokens(playerData.getTokens(player.getName())-randomCost);
			player.sendMessage(randomNumber + "");
			player.closeInventory();
		} else if (message.equals("Common")) {
			int commonCost = config.getInt("common-pet-token-cost");
			if (!(playerData.getTokens(player.getName()) >= commonCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			// A tier bought directly picks uniformly among its heads: 1 in 4 for common.
			int randomNumber = random.nextInt(4);
			if (randomNumber == 0) {
				inventory.addItem(PetItems.rabbitHead(config));
			} else if (randomNumber == 1) {
				inventory.addItem(PetItems.beeHead(config));
			} else if (randomNumber == 2) {
				inventory.addItem(PetItems.ladyBugHead(config));
			} else if (randomNumber == 3) {
				inventory.addItem(PetItems.pigHead(config));
			}
			playerData.setTokens(playerData.getTokens(player.getName())-commonCost);
			player.closeInventory();
		} else if (message.equals("Rare")) {
			int rareCost = config.getInt("rare-pet-token-cost");
			if (!(playerData.getTokens(player.getName()) >= rareCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			// The rare tier and every tier below it split evenly between two heads.
			int randomNumber = random.nextInt(2);
			if (randomNumber == 0) {
				inventory.addItem(PetItems.hornedBeetleHead(config));
			} else if (randomNumber == 1) {
				inventory.addItem(PetItems.babyChickHead(config));
			}
			playerData.setTokens(playerData.getTokens(player.getName())-rareCost);
			player.closeInventory();
		} else if (message.equals("Super Rare")) {
			int superRareCost = config.getInt("super-rare-pet-token-cost");
			if (!(playerData.getTokens(player.getName()) >= superRareCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			int randomNumber = random.nextInt(2);
			if (randomNumber == 0) {
				inventory.addItem(PetItems.mrPenguinHead(config));
			} else if (randomNumber == 1) {
				inventory.addItem(PetItems.magnetHead(config));
			}
			playerData.setTokens(playerData.getTokens(player.getName())-superRareCost);
			player.closeInventory();
		} else if (message.equals("Legendary")) {
			int legendaryCost = config.getInt("legendary-pet-token-cost");
			if (!(playerData.getTokens(player.getName()) >= legendaryCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			int randomNumber = random.nextInt(2);
			if (randomNumber == 0) {
				inventory.addItem(PetItems.lionHead(config));
			} else if (randomNumber == 1) {
				inventory.addItem(PetItems.giraffeHead(config));
			}
			playerData.setTokens(playerData.getTokens(player.getName())-legendaryCost);
			player.closeInventory();
		} else if (message.equals("Mythical")) {
			int mythicalCost = config.getInt("mythical-pet-token-cost");
			if (!(playerData.getTokens(player.getName()) >= mythicalCost)) {
				msg(player, insufficientTokens, config);
				player.closeInventory();
				return;
			}
			int randomNumber = random.nextInt(2);
			if (randomNumber == 0) {
				inventory.addItem(PetItems.unicornHead(config));
			} else if (randomNumber == 1) {
				inventory.addItem(PetItems.gamerHead(config));
			}
			// Every successful branch ends by closing the inventory the player bought from.
			playerData.setTokens(playerData.getTokens(player.getName())-mythicalCost);
			player.closeInventory();
		}
		
		
	}
	
}
