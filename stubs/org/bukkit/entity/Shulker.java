// Stand-in for the Bukkit API (no registry serves it).
package org.bukkit.entity;

import org.bukkit.Location;

public class Shulker extends LivingEntity {
	public Shulker(Location location) {
		super(EntityType.SHULKER, location);
	}
}
