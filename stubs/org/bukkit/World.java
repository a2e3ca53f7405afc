// Stand-in for the Bukkit API (no registry serves it): blocks by coordinates (air unless set) and
// the entities in the world.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Shulker;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location)
				: type == EntityType.SHULKER ? new Shulker(location) : new LivingEntity(type, location);
		return addEntity(entity);
	}

	public Item dropItem(Location location, ItemStack item) {
		return addEntity(new Item(location, item));
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/** The entities whose bounding boxes meet the box of x, y and z either side of the location. */
	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		return getEntitiesIn(new double[] { location.getX() - x, location.getY() - y, location.getZ() - z,
				location.getX() + x, location.getY() + y, location.getZ() + z }, null);
	}

	/** The entities but one whose bounding boxes meet the box {minX, minY, minZ, maxX, maxY, maxZ}. */
	public List<Entity> getEntitiesIn(double[] box, Entity except) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities) {
			double[] own = entity.getBoundingBox();
			if (entity != except && own[0] <= box[3] && own[3] >= box[0] && own[1] <= box[4] && own[4] >= box[1]
					&& own[2] <= box[5] && own[5] >= box[2]) {
				found.add(entity);
			}
		}
		return found;
	}
}
