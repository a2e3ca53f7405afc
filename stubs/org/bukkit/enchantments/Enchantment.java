// Stand-in for the Bukkit API (no registry serves it): the enchantments the plugin gives.
package org.bukkit.enchantments;

public enum Enchantment {
	MENDING, FROST_WALKER, CHANNELING
}
