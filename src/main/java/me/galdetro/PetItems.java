/*
 * Builds the menu items for a pets GUI: rarity category panes, purchase buttons whose prices come
 * from the plugin config, a per-player token-purchase counter, and one head item per pet with its
 * ability, cooldown and rarity in the lore. Nearly every builder follows the same sequence: create
 * the stack, take its meta, set a display name, fill the shared static Lore list, hand it to
 * setLore, clear the list, then write the meta back onto the stack. Because all builders write
 * into that one list, they must run one at a time, and each must clear the list after use or its
 * lines would appear on the next item built. Text with '&' colour codes goes through colorize,
 * while pet names are written with the section sign already in place.
 */
package me.galdetro;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class PetItems {
	
	// GUI
	
	static char rightArrow = 0x25B6;
	/**
	 * Scratch list shared by every lore-bearing builder; it is empty between calls only because
	 * each builder clears it right after setLore, so a new builder that adds lines must keep that
	 * add, setLore, clear order.
	 */
	static List<String> Lore = new ArrayList<String>();
	
	/**
	 * Head showing the viewer's own skin with their current token balance as the only lore line;
	 * the config argument is not read here.
	 */
	public static ItemStack playerHead(Player player, FileConfiguration config) {
		
		// Player data is looked up by name, and getTokens is also given the same name, so both
		// steps depend on the name string rather than the Player object.
		PlayerData playerData = PlayerData.getPlayerData(player.getName());
		
		ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
		SkullMeta playerHeadMeta = (SkullMeta)playerHead.getItemMeta();
		playerHeadMeta.setDisplayName(colorize("&6&lYour Stats"));
		// Setting the owning player makes the skull render that player's skin instead of the
		// default head.
		playerHeadMeta.setOwningPlayer(player);
		
		// Balance is concatenated straight into the string, so a balance of 12 shows as "Pet
		// Tokens: 12" in grey after a bold grey label.
		Lore.add(colorize("&7&lPet Tokens: &7" + playerData.getTokens(player.getName())));
		playerHeadMeta.setLore(Lore);
		Lore.clear();
		
		playerHead.setItemMeta(playerHeadMeta);
		return playerHead;
		
	}
	
	/**
	 * Book button that leads to the list of available pets; the config argument is not read.
	 */
	public static ItemStack petInfo(FileConfiguration config) {
		
		ItemStack info = new ItemStack(Material.WRITABLE_BOOK);
		ItemMeta infoMeta = info.getItemMeta();
		infoMeta.setDisplayName(colorize("&6&lAvailble Pets"));
		
		Lore.add(colorize("&7View the ability, cooldown and rarity"));
		Lore.add(colorize("&7of each pet."));
		Lore.add("");
		Lore.add(colorize("&eClick to view available pets"));
		infoMeta.setLore(Lore);
		Lore.clear();

		// Mending is added with the level restriction ignored purely to give the item an
		// enchantment glint, and HIDE_ENCHANTS on the next line keeps the enchantment name out of
		// the tooltip.
		infoMeta.addEnchant(Enchantment.MENDING, 1, true);
		infoMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		info.setItemMeta(infoMeta);
		return info;
		
	}
	
	/**
	 * Category header panes from here to mythicalPets carry no lore and so never touch the shared
	 * list; each pane colour matches the rarity colour code in its name (lime &a common, light
	 * blue &b rare, pink &d super rare, yellow &e legendary, red &c mythical).
	 */
	public static ItemStack commonPets() {
		
		ItemStack commonPets = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
		ItemMeta commonPetsMeta = commonPets.getItemMeta();
		// rightArrow is a char, so string concatenation appends it as a single character after the
		// name rather than as a number.
		commonPetsMeta.setDisplayName(colorize("&a&lCommon Pets &a" + rightArrow));
		commonPets.setItemMeta(commonPetsMeta);
		return commonPets;
		
	}
	
	public static ItemStack rarePets() {
		
		ItemStack rarePets = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
		ItemMeta rarePetsMeta = rarePets.getItemMeta();
		rarePetsMeta.setDisplayName(colorize("&b&lRare Pets &b" + rightArrow));
		rarePets.setItemMeta(rarePetsMeta);
		return rarePets;
		
	}
	
	public static ItemStack superRarePets() {
		
		ItemStack superRarePets = new ItemStack(Material.PINK_STAINED_GLASS_PANE);
		ItemMeta superRarePetsMeta = superRarePets.getItemMeta();
		superRarePetsMeta.setDisplayName(colorize("&d&lSuper Rare Pets &d" + rightArrow));
		superRarePets.setItemMeta(superRarePetsMeta);
		return superRarePets;
		
	}
	
	public static ItemStack legendaryPets() {
		
		ItemStack legendaryPets = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
		ItemMeta legendaryPetsMeta = legendaryPets.getItemMeta();
		legendaryPetsMeta.setDisplayName(colorize("&e&lLegendary Pets &e" + rightArrow));
		legendaryPets.setItemMeta(legendaryPetsMeta);
		return legendaryPets;
		
	}
	
	public static ItemStack mythicalPets() {
		
		ItemStack mythicalPets = new ItemStack(Material.RED_STAINED_GLASS_PANE);
		ItemMeta mythicalPetsMeta = mythicalPets.getItemMeta();
		mythicalPetsMeta.setDisplayName(colorize("&c&lMythical Pets &c" + rightArrow));
		mythicalPets.setItemMeta(mythicalPetsMeta);
		return mythicalPets;
		
	}
	
	/**
	 * Arrow item labelled as the way back to the main menu; the click handling that performs the
	 * return lives outside this class.
	 */
	public static ItemStack returnItem() {
		
		ItemStack returnItem = new ItemStack(Material.ARROW);
		ItemMeta returnItemMeta = returnItem.getItemMeta();
		returnItemMeta.setDisplayName(colorize("&6&lReturn"));
		
		Lore.add(colorize("&eClick to return to the Main menu!"));
		returnItemMeta.setLore(Lore);
		Lore.clear();
		
		returnItem.setItemMeta(returnItemMeta);
		return returnItem;
		
	}
	
	/**
	 * Egg button for buying a pet of any rarity, priced by the "random-pet-token-cost" config key.
	 */
	public static ItemStack randomPet(FileConfiguration config) {
		
		// Bukkit's getInt yields 0 when the key is absent, so a missing entry shows as "Cost: 0
		// Pet Tokens" rather than failing.
		int randomCost = config.getInt("random-pet-token-cost");
		
		ItemStack egg = new ItemStack(Material.TURTLE_EGG);
		ItemMeta eggMeta = egg.getItemMeta();
		eggMeta.setDisplayName(Pets.colorize("&6&lRandom Pet Egg"));
		
		Lore.add(colorize("&7&lCost: &7" + randomCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random pet!"));
		eggMeta.setLore(Lore);
		Lore.clear();
		
		// Same hidden-enchantment glint trick as petInfo, making the random egg stand out from the
		// per-rarity panes.
		eggMeta.addEnchant(Enchantment.MENDING, 1, true);
		eggMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		egg.setItemMeta(eggMeta);
		return egg;
		
	}
		
	/**
	 * Per-rarity purchase buttons from here to mythicalPet share one shape: the price comes from
	 * "<rarity>-pet-token-cost", and the pane colour and name colour match the category header for
	 * that rarity.
	 */
	public static ItemStack commonPet(FileConfiguration config) {
		
		int commonCost = config.getInt("common-pet-token-cost");
		
		ItemStack commonPet = new ItemStack(Material.LIME_STAINED_GLASS_PANE);
		ItemMeta commonPetMeta = commonPet.getItemMeta();
		commonPetMeta.setDisplayName(colorize("&a&lCommon Pet"));
		
		Lore.add(colorize("&7&lCost: &7" + commonCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random common pet!"));
		commonPetMeta.setLore(Lore);
		Lore.clear();

		commonPet.setItemMeta(commonPetMeta);
		return commonPet;
		
	}
	
	public static ItemStack rarePet(FileConfiguration config) {
		
		int rareCost = config.getInt("rare-pet-token-cost");
		
		ItemStack rarePet = new ItemStack(Material.LIGHT_BLUE_STAINED_GLASS_PANE);
		ItemMeta rarePetMeta = rarePet.getItemMeta();
		rarePetMeta.setDisplayName(colorize("&b&lRare Pet"));
		
		Lore.add(colorize("&7&lCost: &7" + rareCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random rare pet!"));
		rarePetMeta.setLore(Lore);
		Lore.clear();

		rarePet.setItemMeta(rarePetMeta);
		return rarePet;
		
	}
	
	public static ItemStack superRarePet(FileConfiguration config) {
		
		int superRareCost = config.getInt("super-rare-pet-token-cost");
		
		ItemStack superRarePet = new ItemStack(Material.PINK_STAINED_GLASS_PANE);
		ItemMeta superRarePetMeta = superRarePet.getItemMeta();
		superRarePetMeta.setDisplayName(colorize("&d&lSuper Rare Pet"));
		
		Lore.add(colorize("&7&lCost: &7" + superRareCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random super rare pet!"));
		superRarePetMeta.setLore(Lore);
		Lore.clear();

		superRarePet.setItemMeta(superRarePetMeta);
		return superRarePet;
		
	}
	
	public static ItemStack legendaryPet(FileConfiguration config) {
		
		int legendaryCost = config.getInt("legendary-pet-token-cost");
		
		ItemStack legendaryPet = new ItemStack(Material.YELLOW_STAINED_GLASS_PANE);
		ItemMeta legendaryPetMeta = legendaryPet.getItemMeta();
		legendaryPetMeta.setDisplayName(colorize("&e&lLegendary Pet"));
		
		Lore.add(colorize("&7&lCost: &7" + legendaryCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random legendary pet!"));
		legendaryPetMeta.setLore(Lore);
		Lore.clear();

		legendaryPet.setItemMeta(legendaryPetMeta);
		return legendaryPet;
		
	}
	
	public static ItemStack mythicalPet(FileConfiguration config) {
		
		int mythicalCost = config.getInt("mythical-pet-token-cost");
		
		ItemStack mythicalPet = new ItemStack(Material.RED_STAINED_GLASS_PANE);
		ItemMeta mythicalPetMeta = mythicalPet.getItemMeta();
		mythicalPetMeta.setDisplayName(colorize("&c&lMythical Pet"));
		
		Lore.add(colorize("&7&lCost: &7" + mythicalCost + " Pet Tokens"));
		Lore.add("");
		Lore.add(colorize("&eClick to purchase a random mythical pet!"));
		mythicalPetMeta.setLore(Lore);
		Lore.clear();

		mythicalPet.setItemMeta(mythicalPetMeta);
		return mythicalPet;
		
	}
	
	/**
	 * Sunflower button showing how many tokens the player has queued to buy and the money cost of
	 * that amount; the counter itself lives in PetsGuiClick.purchaseTokens, keyed by the Player
	 * object.
	 */
	public static ItemStack purchaseTokens(Player player, FileConfiguration config) {
		
		ItemStack purchaseTokens = new ItemStack(Material.SUNFLOWER);
		ItemMeta purchaseTokensMeta = purchaseTokens.getItemMeta();
		purchaseTokensMeta.setDisplayName(colorize("&6&lPurchase Tokens"));
		
		// Seeding 0 for a player not yet in the map guarantees the get calls below return a value,
		// so unboxing to int cannot hit a null.
		if(!PetsGuiClick.purchaseTokens.containsKey(player)) {
			PetsGuiClick.purchaseTokens.put(player, 0);
		}
		
		int tokenCost = config.getInt("token-cost");
		// Cost is amount times the configured per-token price, for example 3 queued tokens at a
		// "token-cost" of 100 gives 300, shown as "$300".
		int cost = (PetsGuiClick.purchaseTokens.get(player) * tokenCost);
		
		Lore.add(colorize("&7&lAmount: &7" + PetsGuiClick.purchaseTokens.get(player)));
		Lore.add(colorize("&7&lCost: &7$" + cost));
		Lore.add("");
		// The map is read three times; all three reads see the same count because nothing in this
		// method changes it after the seeding step.
		Lore.add(colorize("&eClick to purchase " + PetsGuiClick.purchaseTokens.get(player) + " tokens"));
		purchaseTokensMeta.setLore(Lore);
		Lore.clear();
		
		purchaseTokens.setItemMeta(purchaseTokensMeta);
		return purchaseTokens;
		
	}
	
	/**
	 * Minus button built on the "Minus" head; the lore only describes the left-click and
	 * right-click steps, which are applied by the click handler, and the config argument is not
	 * read.
	 */
	public static ItemStack minusTokens(FileConfiguration config) {
		
		ItemStack minusTokens = new ItemStack(Pets.getHead("Minus"));
		ItemMeta minusTokensMeta = minusTokens.getItemMeta();
		minusTokensMeta.setDisplayName(colorize("&6&lMinus Tokens"));
		
		Lore.add(colorize("&7&lLeft Click: &7-1 Token"));
		// The lore states the rule that a five-token decrease needs at least 5 queued; this method
		// only displays that text.
		Lore.add(colorize("&7&lRight Click: &7-5 Tokens (Must be 5 or more for it to work!)"));
		Lore.add("");
		Lore.add(colorize("&eLeft or Right click to minus tokens from your total!"));
		minusTokensMeta.setLore(Lore);
		Lore.clear();
		
		minusTokens.setItemMeta(minusTokensMeta);
		return minusTokens;
		
	}
	
	/**
	 * Plus button built on the "Plus" head, mirroring minusTokens with +1 and +5 steps and no
	 * stated lower bound.
	 */
	public static ItemStack plusTokens(FileConfiguration config) {
		
		ItemStack plusTokens = new ItemStack(Pets.getHead("Plus"));
		ItemMeta plusTokensMeta = plusTokens.getItemMeta();
		plusTokensMeta.setDisplayName(colorize("&6&lPlus Tokens"));
		
		Lore.add(colorize("&7&lLeft Click: &7+1 Token"));
		Lore.add(colorize("&7&lRight Click: &7+5 Tokens"));
		Lore.add("");
		Lore.add(colorize("&eLeft or Right click to add tokens to your total!"));
		plusTokensMeta.setLore(Lore);
		Lore.clear();
		
		plusTokens.setItemMeta(plusTokensMeta);
		return plusTokens;
		
	}
	
	// PETS
	
	// Common Pets
	
	public static ItemStack rabbitHead(FileConfiguration config) {
		
		// First lore line for each pet comes from a "<pet>-lore" config key and is colourized, so
		// server owners can write '&' codes in the config; the ability, cooldown and rarity lines
		// below are fixed in code.
		String rabbitLore = config.getString("rabbit-lore");
		
		ItemStack rabbit = new ItemStack(Pets.getHead("Rabbit"));
		ItemMeta rabbitMeta = rabbit.getItemMeta();
		// Display names for pets already contain section-sign codes, so they are set directly
		// without passing through colorize.
		rabbitMeta.setDisplayName("§a§lRabbit Pet");
				
		Lore.add(colorize(rabbitLore));
		// A single-space line acts as a blank separator between the configurable description and
		// the fixed stats.
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &aJump Boost"));
		Lore.add(colorize("&7Ability Cooldown: &a10s"));
		Lore.add(colorize("&7Rarity: &aCommon"));
		rabbitMeta.setLore(Lore);
		Lore.clear();
		
		rabbit.setItemMeta(rabbitMeta);
		return rabbit;
		
	}
	
	public static ItemStack beeHead(FileConfiguration config) {
		
		String beeLore = config.getString("bee-lore");
		
		ItemStack bee = new ItemStack(Pets.getHead("Bee"));
		ItemMeta beeMeta = bee.getItemMeta();
		beeMeta.setDisplayName("§a§lBee Pet");
				
		Lore.add(colorize(beeLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &aFlower Power"));
		Lore.add(colorize("&7Ability Cooldown: &a10s"));
		Lore.add(colorize("&7Rarity: &aCommon"));
		beeMeta.setLore(Lore);
		Lore.clear();
		
		bee.setItemMeta(beeMeta);
		return bee;
		
	}
	
	public static ItemStack ladyBugHead(FileConfiguration config) {
		
		String ladybugLore = config.getString("ladybug-lore");
		
		ItemStack ladyBug = new ItemStack(Pets.getHead("LadyBug"));
		ItemMeta ladyBugMeta = ladyBug.getItemMeta();
		ladyBugMeta.setDisplayName("§a§lLady Bug Pet");
				
		Lore.add(colorize(ladybugLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &aRegeneration"));
		Lore.add(colorize("&7Ability Cooldown: &a30s"));
		Lore.add(colorize("&7Rarity: &aCommon"));
		ladyBugMeta.setLore(Lore);
		Lore.clear();
		
		ladyBug.setItemMeta(ladyBugMeta);
		return ladyBug;
		
	}
	
	public static ItemStack pigHead(FileConfiguration config) {
		
		String pigLore = config.getString("pig-lore");
		
		ItemStack pig = new ItemStack(Pets.getHead("Pig"));
		ItemMeta pigMeta = pig.getItemMeta();
		pigMeta.setDisplayName("§a§lPig Pet");
				
		Lore.add(colorize(pigLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &aShaken Bacon"));
		Lore.add(colorize("&7Ability Cooldown: &a30s"));
		Lore.add(colorize("&7Rarity: &aCommon"));
		pigMeta.setLore(Lore);
		Lore.clear();
		
		pig.setItemMeta(pigMeta);
		return pig;
		
	}
	
	// Rare Pets
	
	public static ItemStack hornedBeetleHead(FileConfiguration config) {
		
		// Rare pets use the &b colour code for their stats, matching the light blue rare category
		// pane.
		String hornedbeetleLore = config.getString("hornedbeetle-lore");
		
		ItemStack hornedBeetle = new ItemStack(Pets.getHead("HornedBeetle"));
		ItemMeta hornedBeetleMeta = hornedBeetle.getItemMeta();
		hornedBeetleMeta.setDisplayName("§b§lHorned Beetle Pet");
				
		Lore.add(colorize(hornedbeetleLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &bCharge"));
		Lore.add(colorize("&7Ability Cooldown: &b20s"));
		Lore.add(colorize("&7Rarity: &bRare"));
		hornedBeetleMeta.setLore(Lore);
		Lore.clear();
		
		hornedBeetle.setItemMeta(hornedBeetleMeta);
		return hornedBeetle;
		
	}
	
	public static ItemStack babyChickHead(FileConfiguration config) {
		
		String babychickLore = config.getString("babychick-lore");
		
		ItemStack babychick = new ItemStack(Pets.getHead("BabyChick"));
		ItemMeta babychickMeta = babychick.getItemMeta();
		babychickMeta.setDisplayName("§b§lBaby Chick Pet");
				
		Lore.add(colorize(babychickLore));
		// This separator is an empty string where the other pets use a single space; both render
		// as a blank lore line.
		Lore.add("");
		Lore.add(colorize("&7Pet Ability: &bSlowfall"));
		Lore.add(colorize("&7Ability Cooldown: &b10s"));
		Lore.add(colorize("&7Rarity: &bRare"));
		babychickMeta.setLore(Lore);
		Lore.clear();
		
		babychick.setItemMeta(babychickMeta);
		return babychick;
		
	}
	
	// Super Rare Pets
	
	public static ItemStack mrPenguinHead(FileConfiguration config) {
		
		// Super rare pets use &d, matching the pink super rare pane.
		String mrPenguinLore = config.getString("mrpenguin-lore");
		
		ItemStack mrPenguin = new ItemStack(Pets.getHead("MrPenguin"));
		ItemMeta mrPenguinMeta = mrPenguin.getItemMeta();
		mrPenguinMeta.setDisplayName("§d§lMr Penguin Pet");
				
		Lore.add(colorize(mrPenguinLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &dSnowball Shotgun"));
		Lore.add(colorize("&7Ability Cooldown: &d10s"));
		Lore.add(colorize("&7Rarity: &dSuper Rare"));
		mrPenguinMeta.setLore(Lore);
		Lore.clear();
		
		mrPenguin.setItemMeta(mrPenguinMeta);
		return mrPenguin;
		
	}
	
	public static ItemStack magnetHead(FileConfiguration config) {
		
		String magnetLore = config.getString("magnet-lore");
		
		ItemStack magnet = new ItemStack(Pets.getHead("Magnet"));
		ItemMeta magnetMeta = magnet.getItemMeta();
		magnetMeta.setDisplayName("§d§lMagnet Pet");
				
		Lore.add(colorize(magnetLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &dMagnetize"));
		Lore.add(colorize("&7Ability Cooldown: &d20s"));
		Lore.add(colorize("&7Rarity: &dSuper Rare"));
		magnetMeta.setLore(Lore);
		Lore.clear();
		
		magnet.setItemMeta(magnetMeta);
		return magnet;
		
	}
	
	// Legendary Pets
	
	public static ItemStack lionHead(FileConfiguration config) {
		
		// Legendary pets use &e, matching the yellow legendary pane.
		String lionLore = config.getString("lion-lore");
		
		ItemStack lion = new ItemStack(Pets.getHead("Lion"));
		ItemMeta lionMeta = lion.getItemMeta();
		lionMeta.setDisplayName("§e§lLion Pet");
				
		Lore.add(colorize(lionLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &eRawr"));
		Lore.add(colorize("&7Ability Cooldown: &e60s"));
		Lore.add(colorize("&7Rarity: &eLegendary"));
		lionMeta.setLore(Lore);
		Lore.clear();
		
		lion.setItemMeta(lionMeta);
		return lion;
		
	}
	
	public static ItemStack giraffeHead(FileConfiguration config) {
		
		String giraffeLore = config.getString("giraffe-lore");
		
		ItemStack giraffe = new ItemStack(Pets.getHead("Giraffe"));
		ItemMeta giraffeMeta = giraffe.getItemMeta();
		giraffeMeta.setDisplayName("§e§lGiraffe Pet");
				
		Lore.add(colorize(giraffeLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &eDigestion"));
		// Shortest cooldown shown on any pet, 5 seconds; the cooldown text here is display only
		// and does not set the actual ability timer.
		Lore.add(colorize("&7Ability Cooldown: &e5s"));
		Lore.add(colorize("&7Rarity: &eLegendary"));
		giraffeMeta.setLore(Lore);
		Lore.clear();
		
		giraffe.setItemMeta(giraffeMeta);
		return giraffe;
		
	}
	
	// Mythical Pets
	
	public static ItemStack unicornHead(FileConfiguration config) {
		
		// Mythical pets use &c, matching the red mythical pane.
		String unicornLore = config.getString("unicorn-lore");
		
		ItemStack unicorn = new ItemStack(Pets.getHead("Unicorn"));
		ItemMeta unicornMeta = unicorn.getItemMeta();
		unicornMeta.setDisplayName("§c§lUnicorn Pet");
				
		Lore.add(colorize(unicornLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &cFly"));
		Lore.add(colorize("&7Ability Cooldown: &c30s"));
		Lore.add(colorize("&7Rarity: &cMythical"));
		unicornMeta.setLore(Lore);
		Lore.clear();
		
		unicorn.setItemMeta(unicornMeta);
		return unicorn;
		
	}
	
	public static ItemStack gamerHead(FileConfiguration config) {
		
		String gamerLore = config.getString("gamer-lore");
		
		ItemStack gamer = new ItemStack(Pets.getHead("Gamer"));
		ItemMeta gamerMeta = gamer.getItemMeta();
		gamerMeta.setDisplayName("§c§lGamer Pet");
				
		Lore.add(colorize(gamerLore));
		Lore.add(" ");
		Lore.add(colorize("&7Pet Ability: &cGamer Moment"));
		Lore.add(colorize("&7Ability Cooldown: &c20s"));
		Lore.add(colorize("&7Rarity: &cMythical"));
		gamerMeta.setLore(Lore);
		Lore.clear();
		
		gamer.setItemMeta(gamerMeta);
		return gamer;		
		
	}
	
	/**
	 * Turns '&' followed by a valid colour or format character into the section-sign form the
	 * client renders, for example "&6&lReturn" becomes bold gold "Return"; an '&' before any other
	 * character is left unchanged.
	 */
	public static String colorize(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
	
}
