/*
 * Handles clicks in two chest menus, each recognised by comparing the view title with a colorized
 * menu name from the config: a pet shop and a pet information screen. In the shop, the clicked
 * item's material picks the action. Eggs and coloured panes roll a pet of a given rarity. Named
 * player heads raise or lower a per-player pending token count kept in the static purchaseTokens
 * map, and the sunflower charges for those tokens through Main.economy and credits them to
 * PlayerData. The book and arrow switch between the two menus by having the player run commands.
 * Both menus cancel the click, so items cannot be moved.
 */
package me.galdetro;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PetsGuiClick implements Listener {

    /**
     * Config values are read from this instance on every click rather than cached in fields.
     */
    private Main plugin = Main.getPlugin(Main.class);
    public PetsGuiClick(Main pl) {
    }

    public static Permission permission = null;
    public static Economy economy = null;
    public static Chat chat = null;

    static List<String> Lore = new ArrayList<>();
    /**
     * Token count each player has picked but not bought yet. It is kept between clicks and reset
     * to 0 only after a successful purchase, and dropped when the player leaves.
     */
    public static HashMap<Player, Integer> purchaseTokens = new HashMap<>();

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Dropping the entry on quit means a returning player starts from zero, since later reads
        // default a missing entry to 0.
        purchaseTokens.remove(event.getPlayer());
    }

    @EventHandler
    public void onMenuClick(InventoryClickEvent event) {
        // The cast assumes the clicker is a Player.
        Player player = (Player) event.getWhoClicked();
        ItemStack clickedItem = event.getCurrentItem();
        String shopMenuName = plugin.getConfig().getString("menu-name");
        String petsInformationMenuName = plugin.getConfig().getString("pet-info-menu-name");

        // Any inventory view whose title equals the colorized menu-name value is treated as the
        // shop.
        if (event.getView().getTitle().equals(Pets.colorize(shopMenuName))) {
            // A click on an empty slot or in the player's own inventory is cancelled too, and
            // presses no button.
            if (clickedItem == null || event.getRawSlot() >= event.getInventory().getSize()) {
                event.setCancelled(true);
                return;
            }

            // Each pane colour maps to one rarity name passed to Pets.randomizeEgg, while the
            // turtle egg passes "Random".
            if (clickedItem.getType() == Material.TURTLE_EGG)  Pets.randomizeEgg(player, "Random", plugin.getConfig());
            else if (clickedItem.getType() == Material.LIME_STAINED_GLASS_PANE) Pets.randomizeEgg(player, "Common", plugin.getConfig());
            else if (clickedItem.getType() == Material.LIGHT_BLUE_STAINED_GLASS_PANE) Pets.randomizeEgg(player, "Rare", plugin.getConfig());
            else if (clickedItem.getType() == Material.PINK_STAINED_GLASS_PANE) Pets.randomizeEgg(player, "Super Rare", plugin.getConfig());
            else if (clickedItem.getType() == Material.YELLOW_STAINED_GLASS_PANE) Pets.randomizeEgg(player, "Legendary", plugin.getConfig());
            else if (clickedItem.getType() == Material.RED_STAINED_GLASS_PANE) Pets.randomizeEgg(player, "Mythical", plugin.getConfig());
            else if (clickedItem.getType() == Material.PLAYER_HEAD) {
                if (clickedItem.hasItemMeta()) {
                    String displayName = clickedItem.getItemMeta().getDisplayName();
                    // The head's display name must equal exactly this colorized text for the
                    // button to work.
                    if (displayName.equals(Pets.colorize("&6&lPlus Tokens"))) {
                        // AMOUNT OF TOKENS

                        if (!purchaseTokens.containsKey(player)) purchaseTokens.put(player, 0);
                        // Left-click adds 1 and right-click adds 5, so 3 becomes 8 after a
                        // right-click. Other click kinds leave the count unchanged but still
                        // redraw slot 31.
                        if (event.getClick().isLeftClick()) purchaseTokens.put(player, purchaseTokens.get(player)+1);
                        else if (event.getClick().isRightClick()) purchaseTokens.put(player, purchaseTokens.get(player)+5);
                        Inventory inventory = event.getInventory();
                        // Slot 31 is rewritten after each press so the shown item is rebuilt for
                        // this player.
                        inventory.setItem(31, PetItems.purchaseTokens(player, plugin.getConfig()));
                    } else if (displayName.equals(Pets.colorize("&6&lMinus Tokens"))) {
                        // AMOUNT OF TOKENS

                        if (!purchaseTokens.containsKey(player)) purchaseTokens.put(player, 0);
                        // The count never goes below zero: at 0 nothing changes, and right-click
                        // subtracts 5 only when at least 5 are pending, so at 3 a right-click
                        // keeps 3 while a left-click gives 2.
                        if (purchaseTokens.get(player) != 0) {
                            if (event.getClick().isLeftClick()) purchaseTokens.put(player, purchaseTokens.get(player)-1);
                            else if (event.getClick().isRightClick()) {
                                if (purchaseTokens.get(player) >= 5)  purchaseTokens.put(player, purchaseTokens.get(player)-5);
                            }
                        }
                        Inventory inventory = event.getInventory();
                        inventory.setItem(31, PetItems.purchaseTokens(player, plugin.getConfig()));
                    }
                }
            }
            else if (clickedItem.getType() == Material.SUNFLOWER) {
                // BUY TOKENS

                PlayerData playerData = PlayerData.getPlayerData(player.getName());
                Inventory inv = event.getInventory();
                // A player who never pressed plus has no entry and counts as 0, which closes the
                // menu and sends the zero-tokens message.
                if (purchaseTokens.getOrDefault(player, 0) == 0) {
                    player.closeInventory();
                    String zeroTokens = plugin.getConfig().getString("zero-tokens");
                    Pets.msg(player, zeroTokens, plugin.getConfig());
                } else {
                    try {
                        int tokenCost = plugin.getConfig().getInt("token-cost");
                        // Cost is pending count times token-cost, for example 4 × 250 = 1000,
                        // computed in int arithmetic.
                        int cost = purchaseTokens.get(player) * tokenCost;
                        EconomyResponse r = Main.economy.withdrawPlayer(player, cost);
                        if (r.transactionSuccess()) {
                            // Tokens are credited only after a successful withdrawal, then the
                            // pending count resets to 0 and slots 31 and 43 are redrawn.
                            playerData.setTokens(playerData.getTokens(player.getName()) + purchaseTokens.get(player));
                            purchaseTokens.put(player, 0);
                            inv.setItem(31, PetItems.purchaseTokens(player, plugin.getConfig()));
                            inv.setItem(43, PetItems.playerHead(player, plugin.getConfig()));
                            // Pushes the changed slots to the client.
                            player.updateInventory();
                        } else {
                            // On a failed transaction the pending count is kept and the
                            // insufficient-funds message is sent.
                            player.closeInventory();
                            String insufficientFunds = plugin.getConfig().getString("insufficient-funds");
                            Pets.msg(player, insufficientFunds, plugin.getConfig());
                        }
                    } catch (NullPointerException exception) {
                        // Any NullPointerException in the purchase block lands here, including one
                        // from an unset Main.economy; the menu closes and a console line is
                        // logged.
                        player.closeInventory();
                        Bukkit.getLogger().info("There is no Economy plugin installed. Please install a plugin like Essentials for purchasing to work!");
                    }
                }

            }
            else if (clickedItem.getType() == Material.WRITABLE_BOOK) {
                player.closeInventory();
                // Chatting a slash-prefixed line runs the command as the player.
                player.chat("/pets petinfo");
            }
            event.setCancelled(true); // So the user can't take items out of the GUI Menu
        } else if (event.getView().getTitle().equals(Pets.colorize(petsInformationMenuName))) {
            // Same guard as the shop: empty slots and the player's own inventory are cancelled
            // without action.
            if (clickedItem == null || event.getRawSlot() >= event.getInventory().getSize()) {
                event.setCancelled(true);
                return;
            }
            if (clickedItem.getType() == Material.ARROW) {
                player.closeInventory();
                // The arrow reopens the shop through its command.
                player.chat("/pets gui");
            }
            event.setCancelled(true); // So the user can't take items out of the GUI Menu
        }
    }
}
