// Stand-in for a Minecraft server (the real one is a whole host program): it loads the plugin
// through its plugin.yml into a class loader of its own, as a server does, and acts for the
// players in one world. With Vault it also loads a plugin named Vault and, given a starting
// balance, registers an economy.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	public final World world = new World();
	/** Every line of the server's log, as printed. */
	public final List<String> log = new ArrayList<>();
	private final File folder;
	private final Plugin plugin;

	/** Starts the server in folder and enables the plugin of the plugin.yml on the class path. */
	public StandInServer(File folder, boolean vault, Double startingBalance) throws Exception {
		this(folder, vault, startingBalance, new Scoreboard());
	}

	/** As above, in a world whose main scoreboard was saved holding the teams of saved. */
	public StandInServer(File folder, boolean vault, Double startingBalance, Scoreboard saved) throws Exception {
		this.folder = folder;
		saved.getTeams().forEach(team -> getScoreboardManager().getMainScoreboard().registerNewTeam(team.getName()));
		new File(folder, "plugins").mkdirs();
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		Arrays.stream(root.getHandlers()).forEach(root::removeHandler);
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				String line = "[" + record.getLoggerName() + "] " + record.getMessage()
						+ (record.getThrown() == null ? "" : ": " + record.getThrown());
				log.add(line);
				System.out.println(line);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		if (vault) {
			getPluginManager().addPlugin(create("Vault", () -> new JavaPlugin() {
			}));
			if (startingBalance != null) {
				getServicesManager().register(Economy.class, new Economy(startingBalance));
			}
		}
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		String main = (String) description.get("main");
		((Map<String, ?>) description.get("commands")).keySet().forEach(getPluginManager()::addCommand);
		((Map<String, Map<String, Object>>) description.get("permissions")).forEach((permission, values) -> {
			if (Boolean.TRUE.equals(values.get("default"))) {
				getPluginManager().getDefaultPermissions().add(permission);
			}
		});
		Class<?> mainClass = new PluginClassLoader(main.substring(0, main.lastIndexOf('.') + 1)).loadClass(main);
		plugin = create(name, () -> (JavaPlugin) mainClass.getDeclaredConstructor().newInstance());
		getPluginManager().addPlugin(plugin);
		getLogger().info("Enabling " + name + " " + description.get("version"));
		plugin.onEnable();
	}

	/** Creates a plugin's main class with its name and data folder (plugins/NAME) already known. */
	private JavaPlugin create(String name, Callable<JavaPlugin> constructor) throws Exception {
		JavaPlugin.loadingName = name;
		JavaPlugin.loadingFolder = new File(folder, "plugins/" + name);
		return constructor.call();
	}

	/** Loads the classes of the plugin's package itself, so each server has its own copy. */
	private static class PluginClassLoader extends ClassLoader {
		private final String pluginPackage;

		PluginClassLoader(String pluginPackage) {
			super(StandInServer.class.getClassLoader());
			this.pluginPackage = pluginPackage;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith(pluginPackage)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException | NullPointerException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}

	/** Disables the plugin: PluginDisableEvent, onDisable, its tasks cancelled. */
	public void stop() {
		getPluginManager().disablePlugin(plugin);
	}

	public Player join(String name) {
		Player player = world.addEntity(new Player(name, new Location(world, 0.5, 64, 0.5)));
		players.add(player);
		return player;
	}

	public void quit(Player player) {
		getPluginManager().callEvent(new PlayerQuitEvent(player));
		players.remove(player);
		player.remove();
	}

	public void ticks(long ticks) {
		for (long i = 0; i < ticks; i++) {
			getScheduler().tick();
		}
	}

	public Block block(int x, int y, int z) {
		return world.getBlockAt(x, y, z);
	}

	/** Turns the player's eyes to the middle of the block. */
	public void look(Player player, Block block) {
		Location eye = player.getLocation().add(0, 1.62, 0), target = block.getLocation().add(0.5, 0.5, 0.5);
		player.teleport(player.getLocation().setDirection(new org.bukkit.util.Vector(target.getX() - eye.getX(),
				target.getY() - eye.getY(), target.getZ() - eye.getZ())));
	}

	/** The player moves there; a cancelled move takes them back. */
	public void move(Player player, Location to) {
		Location from = player.getLocation();
		player.teleport(to);
		PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
		getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			player.teleport(from);
		}
	}

	/** Right click (or a step on the block, for PHYSICAL) with the held item; true unless cancelled. */
	public boolean interact(Player player, Action action, Block block) {
		PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(),
				block, EquipmentSlot.HAND);
		getPluginManager().callEvent(event);
		return !event.isCancelled();
	}

	public void trample(Player player, Block block) {
		if (interact(player, Action.PHYSICAL, block)) {
			block.setType(Material.AIR);
		}
	}

	public void breakBlock(Player player, Block block) {
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			block.setType(Material.AIR);
		}
	}

	public void place(Player player, Block block, Material type) {
		BlockPlaceEvent event = new BlockPlaceEvent(player);
		getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			block.setType(type);
		}
	}

	/** Clicks a raw slot of the open menu; unless cancelled, the item is taken into the player's inventory. */
	public InventoryClickEvent click(Player player, int rawSlot, ClickType type) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			throw new IllegalStateException(player.getName() + " has no menu open");
		}
		InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, type);
		getPluginManager().callEvent(event);
		ItemStack item = view.getItem(rawSlot);
		if (!event.isCancelled() && item != null && rawSlot < view.getTopInventory().getSize()) {
			view.getTopInventory().setItem(rawSlot, null);
			player.getInventory().addItem(item);
		}
		return event;
	}

	/** Puts the held item into an anvil and takes it out renamed; if that is refused, the held item comes back. */
	public void rename(Player player, String name) {
		PlayerInventory inventory = player.getInventory();
		ItemStack held = inventory.getItemInMainHand(), renamed = new ItemStack(held);
		if (held.getType() == Material.AIR) {
			throw new IllegalStateException(player.getName() + " holds nothing to rename");
		}
		ItemMeta meta = renamed.getItemMeta();
		meta.setDisplayName(name);
		renamed.setItemMeta(meta);
		Inventory anvil = new Inventory(3, "Repair & Name", InventoryType.ANVIL);
		anvil.setItem(0, held);
		anvil.setItem(2, renamed);
		inventory.setItem(inventory.getHeldItemSlot(), null);
		player.openInventory(anvil);
		if (click(player, 2, ClickType.LEFT).isCancelled()) {
			inventory.setItem(inventory.getHeldItemSlot(), held);
		}
		player.closeInventory();
	}

	/** The completions of a command line (without its slash); the online players' names where the completer gives null. */
	public List<String> tabComplete(Player player, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		Command command = getPluginManager().getCommand(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		List<String> completions = command.getTabCompleter().onTabComplete(player, command, words[0], args);
		if (completions == null) {
			completions = new ArrayList<>();
			for (Player online : players) {
				if (online.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
					completions.add(online.getName());
				}
			}
		}
		return completions;
	}
}
