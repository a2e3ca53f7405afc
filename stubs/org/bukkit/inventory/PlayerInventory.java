// Stand-in for the Bukkit API (no registry serves it). A player's 36 slots, of which 0 to 8 are the hotbar, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super(36, "Inventory", InventoryType.CHEST);
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInMainHand() {
		ItemStack held = getItem(heldItemSlot);
		return held == null ? new ItemStack(Material.AIR) : held;
	}
}
