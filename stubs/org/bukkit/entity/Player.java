// Stand-in for the Bukkit API (no registry serves it): a player. What the player is shown (chat,
// action bar, titles, menus, particles, sounds) is kept in received and printed as it comes.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity implements CommandSender {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op, allowFlight;
	private InventoryView openInventory;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void receive(String what) {
		received.add(what);
		System.out.println(name + " < " + what);
	}

	@Override
	public void sendMessage(String message) {
		receive("chat " + message);
	}

	/** Ops have every permission; others have those that plugin.yml gives everyone. */
	@Override
	public boolean hasPermission(String permission) {
		// Bukkit instead goes by each permission's default, so an op lacks one whose default is
		// false or not op.
		return op || Bukkit.getPluginManager().getDefaultPermissions().contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
	}

	/** The first block that is not air along the line of sight from the eyes (air is see-through). */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location eye = getLocation().add(0, 1.62, 0);
		Vector step = eye.getDirection().multiply(0.05);
		Block block = eye.getBlock();
		// The transparent set is ignored and only air is seen through; Bukkit uses the given
		// materials, or only air when the set is null.
		for (int i = 0; i < maxDistance * 20 && block.getType() == Material.AIR; i++) {
			block = eye.add(step.getX(), step.getY(), step.getZ()).getBlock();
		}
		return block;
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		receive("title " + title + " / " + subtitle);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ) {
		receive("particle " + particle + " x" + count);
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
			double offsetZ, double extra) {
		spawnParticle(particle, location, count, offsetX, offsetY, offsetZ);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	/** A line starting with / is a command: PlayerCommandPreprocessEvent, then, unless cancelled, its executor. */
	public void chat(String message) {
		if (!message.startsWith("/")) {
			Bukkit.getOnlinePlayers().forEach(player -> player.sendMessage("<" + name + "> " + message));
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			Bukkit.getServer().dispatchCommand(this, message.substring(1));
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		openInventory = new InventoryView(this, inventory);
		receive("menu " + openInventory.getTitle());
		return openInventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Empty here; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public <T extends Entity> T launchProjectile(Class<T> projectile) {
		// Always spawns a motionless Snowball, so another class fails the cast; Bukkit launches
		// the given type along the facing.
		return projectile.cast(getWorld().addEntity(new Snowball(getLocation().add(0, 1.5, 0))));
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			receive((type == ChatMessageType.ACTION_BAR ? "actionbar " : "chat ") + BaseComponent.toPlainText(components));
		}
	}

	@Override
	public String toString() {
		return name + " " + super.toString();
	}
}
