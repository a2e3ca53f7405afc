// Stand-in for the Bukkit API (no registry serves it): the particles the plugin shows.
package org.bukkit;

public enum Particle {
	CLOUD, FALLING_HONEY, HEART, FIREWORKS_SPARK, CAMPFIRE_SIGNAL_SMOKE, SNOWBALL, END_ROD, VILLAGER_ANGRY,
	VILLAGER_HAPPY
}
