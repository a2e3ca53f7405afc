/*
 * Checks the shop menu. The tests cover its layout, buying pets with tokens from the egg and tier
 * panes, and buying tokens with money through the plus, minus and sunflower buttons. They also
 * cover the link to the pet info menu. Tokens are set as an op with /pets tokens set and read back
 * from the lore in slot 43. start's second argument picks the economy: a starting balance, or null
 * for Vault without any economy.
 */
package me.galdetro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The shop menu: buying pets with tokens, buying tokens with money, and the pet info menu. */
class ShopTest extends ServerFixture {
	static final String SHOP = "\u00a76\u00a7lPet Shop";

	Inventory openShop() {
		run(alex, "/pets gui");
		assertEquals(SHOP, alex.getOpenInventory().getTitle());
		return alex.getOpenInventory().getTopInventory();
	}

	/**
	 * Opens the shop once before setting tokens, as the tests in TokensCommandTest also do.
	 */
	void setTokens(int tokens) {
		alex.setOp(true);
		openShop();
		run(alex, "/pets tokens set Alex " + tokens);
	}

	String tokensShown(Inventory shop) {
		return shop.getItem(43).getItemMeta().getLore().get(0);
	}

	/**
	 * Slot 31 is the sunflower, present only when Vault is hooked and token purchase is on.
	 */
	String amountShown(Inventory shop) {
		return shop.getItem(31).getItemMeta().getLore().get(0);
	}

	String firstPetName() {
		return alex.getInventory().getItem(0).getItemMeta().getDisplayName();
	}

	@Test
	void theShopShowsTierPanesStatsAndBookAndKeepsItsItems() throws Exception {
		start(false, null);
		Inventory shop = openShop();
		assertEquals(Material.TURTLE_EGG, shop.getItem(13).getType());
		assertEquals(List.of(Material.LIME_STAINED_GLASS_PANE, Material.LIGHT_BLUE_STAINED_GLASS_PANE,
				Material.PINK_STAINED_GLASS_PANE, Material.YELLOW_STAINED_GLASS_PANE, Material.RED_STAINED_GLASS_PANE),
				List.of(20, 21, 22, 23, 24).stream().map(slot -> shop.getItem(slot).getType()).toList());
		// Without Vault the token buttons are absent.
		assertNull(shop.getItem(31));
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a770", tokensShown(shop));
		assertEquals(Material.WRITABLE_BOOK, shop.getItem(44).getType());

		// Clicks on shop items are cancelled, so the item stays in place.
		assertTrue(server.click(alex, 43, ClickType.LEFT).isCancelled());
		assertNotNull(shop.getItem(43));
	}

	@Test
	void aClickOnAnEmptySlotIsCancelled() throws Exception {
		start(false, null);
		openShop();
		assertTrue(server.click(alex, 31, ClickType.LEFT).isCancelled());
	}

	@Test
	void theTokenButtonsNeedVaultAndTokenPurchase() throws Exception {
		start(true, null);
		Inventory shop = openShop();
		assertEquals("\u00a76\u00a7lMinus Tokens", shop.getItem(30).getItemMeta().getDisplayName());
		assertEquals(Material.SUNFLOWER, shop.getItem(31).getType());
		assertEquals("\u00a76\u00a7lPlus Tokens", shop.getItem(32).getItemMeta().getDisplayName());

		stop();
		// Turning enable-token-purchase off in config.yml removes the sunflower.
		java.nio.file.Files.writeString(dataFile("config.yml").toPath(), "enable-token-purchase: false\n");
		start(true, null);
		assertNull(openShop().getItem(31));
	}

	@Test
	void theEggAndEachPaneTakeTheirCostForAPetOfTheirTier() throws Exception {
		start(false, null);
		setTokens(14);
		server.click(alex, 13, ClickType.LEFT);
		// Buying closes the menu and puts the head in slot 0.
		assertNull(alex.getOpenInventory());
		assertEquals(Material.PLAYER_HEAD, alex.getInventory().getItem(0).getType());
		// The egg cost 5: 14 tokens become 9.
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a779", tokensShown(openShop()));

		// Emptying slot 0 lets the next pet land there.
		alex.getInventory().setItem(0, null);
		server.click(alex, 21, ClickType.LEFT);
		assertTrue(Set.of("\u00a7b\u00a7lHorned Beetle Pet", "\u00a7b\u00a7lBaby Chick Pet").contains(firstPetName()));
		// The second pane costs 6 (9 becomes 3) and gives a pet of the second info row, slots 10
		// and 11.
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a773", tokensShown(openShop()));
	}

	@Test
	void tooFewTokensBuyNothing() throws Exception {
		start(false, null);
		setTokens(2);
		server.click(alex, 20, ClickType.LEFT);
		assertTrue(last(alex).endsWith("You do not have enough pet tokens."));
		assertNull(alex.getInventory().getItem(0));
		// 2 tokens are too few for the first pane, and none are taken.
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a772", tokensShown(openShop()));
	}

	@Test
	void aFullInventoryBuysNothing() throws Exception {
		start(false, null);
		setTokens(5);
		for (int slot = 0; slot < 36; slot++) {
			alex.getInventory().setItem(slot, new ItemStack(Material.DIRT));
		}
		server.click(alex, 13, ClickType.LEFT);
		assertTrue(last(alex).endsWith("Your inventory is full."));
		// 5 tokens would pay for the egg, but the full inventory stops the sale and keeps them.
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a775", tokensShown(openShop()));
	}

	@Test
	void plusAndMinusSetTheAmountAndTheSunflowerBuysIt() throws Exception {
		start(true, 1000.0);
		Inventory shop = openShop();
		server.click(alex, 32, ClickType.RIGHT);
		server.click(alex, 32, ClickType.LEFT);
		// A right click then a left click on plus give 6, consistent with right adding 5 and left
		// adding 1. A left click on minus takes 1, leaving 5.
		assertEquals("\u00a77\u00a7lAmount: \u00a776", amountShown(shop));
		server.click(alex, 30, ClickType.LEFT);
		assertEquals("\u00a77\u00a7lAmount: \u00a775", amountShown(shop));

		server.click(alex, 31, ClickType.LEFT);
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a775", tokensShown(shop));
		assertEquals("\u00a77\u00a7lAmount: \u00a770", amountShown(shop));
		Economy economy = server.getServicesManager().getRegistration(Economy.class).getProvider();
		// Buying 5 tokens took 500 of the 1000, so 100 each, and reset the amount to 0.
		assertEquals(500.0, economy.getBalance(alex));
	}

	@Test
	void minusNeverGoesBelowZero() throws Exception {
		start(true, 0.0);
		Inventory shop = openShop();
		server.click(alex, 30, ClickType.LEFT);
		assertEquals("\u00a77\u00a7lAmount: \u00a770", amountShown(shop));
		server.click(alex, 32, ClickType.LEFT);
		server.click(alex, 32, ClickType.LEFT);
		server.click(alex, 30, ClickType.RIGHT);
		// A right click on minus at 2 would go below zero and leaves the amount at 2.
		assertEquals("\u00a77\u00a7lAmount: \u00a772", amountShown(shop));
	}

	@Test
	void buyingTokensRefusesZeroTokensTooLittleMoneyAndNoEconomy() throws Exception {
		start(true, 50.0);
		openShop();
		server.click(alex, 31, ClickType.LEFT);
		assertTrue(last(alex).endsWith("Choose how many tokens to buy first."));

		openShop();
		server.click(alex, 32, ClickType.LEFT);
		server.click(alex, 31, ClickType.LEFT);
		// One token at 100 is more than the balance of 50: the menu closes and no tokens are
		// given.
		assertTrue(last(alex).endsWith("You do not have enough money."));
		assertNull(alex.getOpenInventory());
		assertEquals("\u00a77\u00a7lPet Tokens: \u00a770", tokensShown(openShop()));

		stop();
		start(true, null);
		openShop();
		server.click(alex, 32, ClickType.LEFT);
		server.click(alex, 31, ClickType.LEFT);
		assertNull(alex.getOpenInventory());
		// With a null balance there is no economy, so the purchase only closes the menu and logs
		// this line.
		assertTrue(server.log.contains("[Server] There is no Economy plugin installed. Please install a plugin like Essentials for purchasing to work!"));
	}

	@Test
	void petInfoShowsTheTiersAndLinksBackAndForthWithTheShop() throws Exception {
		start(false, null);
		openShop();
		// The book in slot 44 opens the pet info menu.
		server.click(alex, 44, ClickType.LEFT);
		Inventory info = alex.getOpenInventory().getTopInventory();
		assertEquals("\u00a76\u00a7lPet Information", alex.getOpenInventory().getTitle());
		assertEquals(List.of("\u00a7a\u00a7lRabbit Pet", "\u00a7b\u00a7lHorned Beetle Pet", "\u00a7d\u00a7lMr Penguin Pet",
				"\u00a7e\u00a7lLion Pet", "\u00a7c\u00a7lGamer Pet"), List.of(1, 10, 19, 28, 38).stream()
						.map(slot -> info.getItem(slot).getItemMeta().getDisplayName()).toList());

		// Slot 44 there leads back to the shop, and the click is cancelled.
		assertTrue(server.click(alex, 44, ClickType.LEFT).isCancelled());
		assertEquals(SHOP, alex.getOpenInventory().getTitle());
	}
}
