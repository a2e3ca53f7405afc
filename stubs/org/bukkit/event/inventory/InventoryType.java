// Stand-in for the Bukkit API (no registry serves it).
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, ANVIL
}
