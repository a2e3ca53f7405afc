// Stand-in for the Bukkit API (no registry serves it). An open menu: raw slots run over the top inventory, then over the player's own (slots 9 to 35,
// then the hotbar).
package org.bukkit.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class InventoryView {
	private final Player player;
	private final Inventory top;

	public InventoryView(Player player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top.getTitle();
	}

	public InventoryType getType() {
		return top.getType();
	}

	public ItemStack getItem(int rawSlot) {
		return rawSlot < top.getSize() ? top.getItem(rawSlot)
				: player.getInventory().getItem((rawSlot - top.getSize() + 9) % 36);
	}
}
