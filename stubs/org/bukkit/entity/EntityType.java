// Stand-in for the Bukkit API (no registry serves it): entity types with their bounding box's
// width and height in blocks.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND(0.5, 1.975), SHULKER(1, 1), PLAYER(0.6, 1.8), DROPPED_ITEM(0.25, 0.25), SNOWBALL(0.25, 0.25),
	PIG(0.9, 0.9), COW(0.9, 1.4), ZOMBIE(0.6, 1.95);

	public final double width, height;

	EntityType(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
