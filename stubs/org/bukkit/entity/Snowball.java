// Stand-in for the Bukkit API (no registry serves it): a thrown snowball.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Entity {
	public Snowball(Location location) {
		super(EntityType.SNOWBALL, location);
	}
}
