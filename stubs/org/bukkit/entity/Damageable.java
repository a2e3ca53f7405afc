// Stand-in for the Bukkit API (no registry serves it): an entity with health. At 0 it dies and,
// unless it is a player, leaves the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Damageable extends Entity {
	private double health = 20;

	public Damageable(EntityType type, Location location) {
		super(type, location);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		if (health <= 0 && !(this instanceof Player)) {
			remove();
		}
	}
}
