// Stand-in for the Bukkit API (no registry serves it): a thing in a world, with a bounding box of
// its type's size standing on its location.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final UUID uniqueId = UUID.randomUUID();
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private String customName;
	private boolean customNameVisible, glowing, invulnerable, gravity = true;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public void setCustomNameVisible(boolean visible) {
		customNameVisible = visible;
	}

	public boolean isGlowing() {
		return glowing;
	}

	public void setGlowing(boolean glowing) {
		this.glowing = glowing;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void remove() {
		getWorld().removeEntity(this);
	}

	/** {minX, minY, minZ, maxX, maxY, maxZ} */
	public double[] getBoundingBox() {
		double half = type.width / 2;
		return new double[] { location.getX() - half, location.getY(), location.getZ() - half,
				location.getX() + half, location.getY() + type.height, location.getZ() + half };
	}

	/** The other entities whose boxes meet this one's box grown by x, y and z. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		double[] box = getBoundingBox();
		return getWorld().getEntitiesIn(new double[] { box[0] - x, box[1] - y, box[2] - z, box[3] + x, box[4] + y,
				box[5] + z }, this);
	}

	@Override
	public String toString() {
		return type + " at " + location + (customName == null ? "" : " named " + customName)
				+ (customNameVisible ? " (shown)" : "") + (glowing ? " glowing" : "");
	}
}
