// The stand-in server's console: it starts the server with the plugin in the folder server/, then
// acts out each line of standard input as the players would, and prints what they are shown.
// Arguments: none (no Vault), "vault" (Vault without an economy) or "vault BALANCE" (Vault and an
// economy in which each player starts with BALANCE).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.scoreboard.Team;

/**
 * Reads standard input line by line until it ends or a line reads "stop", then disables the
 * plugin. Each line is acted out by the current player, who starts as Alex and changes after a
 * "player" line. Unlike a real server console, which runs a typed line as a console command, this
 * one sends a line that starts with a slash as that player's chat. Other first words drive
 * simulated player actions, and an unknown word is reported with "? ".
 */
public class Console {
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("server"), args.length > 0,
				args.length > 1 ? Double.valueOf(args[1]) : null);
		Player player = server.join("Alex");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				player = act(server, player, line.stripLeading(), line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println("? " + e);
			}
		}
		server.stop();
	}

	/** Acts out one line for the acting player and gives the one acting after it. */
	private static Player act(StandInServer server, Player player, String line, String[] w) {
		switch (w[0]) {
		case "" -> { }
		case "tab" -> System.out.println(server.tabComplete(player, "pets " + (line.length() > 4 ? line.substring(4) : "")));
		case "player" -> player = server.getOnlinePlayers().stream().filter(p -> p.getName().equals(w[1])).findFirst()
				.orElseGet(() -> server.join(w[1]));
		case "op", "deop" -> player.setOp(w[0].equals("op"));
		case "mode" -> player.setGameMode(GameMode.valueOf(w[1].toUpperCase()));
		case "setblock" -> at(server, w, 1).getBlock().setType(Material.valueOf(w[4].toUpperCase()));
		case "look" -> server.look(player, at(server, w, 1).getBlock());
		case "tp" -> server.move(player, at(server, w, 1).setDirection(player.getLocation().getDirection()));
		case "spawn" -> server.world.spawnEntity(at(server, w, 2), EntityType.valueOf(w[1].toUpperCase()));
		case "drop" -> server.world.dropItem(at(server, w, 2), new ItemStack(Material.valueOf(w[1].toUpperCase())));
		case "hold" -> player.getInventory().setHeldItemSlot(Integer.parseInt(w[1]));
		case "use" -> server.interact(player, w.length > 1 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR,
				w.length > 1 ? at(server, w, 1).getBlock() : null);
		case "break" -> server.breakBlock(player, at(server, w, 1).getBlock());
		case "place" -> server.place(player, at(server, w, 1).getBlock(), Material.valueOf(w[4].toUpperCase()));
		case "trample" -> server.trample(player, at(server, w, 1).getBlock());
		case "click" -> server.click(player, Integer.parseInt(w[1]), w.length > 2 && w[2].equals("right") ? ClickType.RIGHT : ClickType.LEFT);
		case "rename" -> server.rename(player, line.substring(7));
		case "wait" -> server.ticks(Math.round(Double.parseDouble(w[1]) * 20));
		case "show" -> show(server, player);
		case "quit" -> server.quit(player);
		default -> {
			if (!line.startsWith("/")) {
				throw new IllegalArgumentException("unknown line: " + line);
			}
			player.chat(line);
		}
		}
		return player;
	}

	private static Location at(StandInServer server, String[] words, int first) {
		return new Location(server.world, Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]),
				Double.parseDouble(words[first + 2]));
	}

	private static void show(StandInServer server, Player player) {
		InventoryView view = player.getOpenInventory();
		for (int slot = 0; view != null && slot < view.getTopInventory().getSize(); slot++) {
			if (view.getItem(slot) != null) {
				System.out.println("menu " + view.getTitle() + " slot " + slot + ": " + view.getItem(slot));
			}
		}
		for (int slot = 0; slot < 36; slot++) {
			if (player.getInventory().getItem(slot) != null) {
				System.out.println("inventory slot " + slot + (slot == player.getInventory().getHeldItemSlot() ? " (held)" : "")
						+ ": " + player.getInventory().getItem(slot));
			}
		}
		RegisteredServiceProvider<Economy> economy = server.getServicesManager().getRegistration(Economy.class);
		System.out.println(player.getName() + ": " + player.getGameMode() + (player.isOp() ? ", op" : "") + ", effects "
				+ player.getActivePotionEffects() + ", velocity " + player.getVelocity() + ", flight "
				+ player.getAllowFlight() + ", health " + player.getHealth()
				+ (economy == null ? "" : ", balance " + economy.getProvider().getBalance(player)));
		for (Entity entity : server.world.getEntities()) {
			String team = "";
			for (Team each : server.getScoreboardManager().getMainScoreboard().getTeams()) {
				team += each.hasEntry(entity.getUniqueId().toString()) ? " in team " + each.getName() + " (" + each.getColor().name() + ")" : "";
			}
			System.out.println("entity " + entity + team);
		}
	}
}
