// Stand-in for the Bukkit API (no registry serves it). A null answer means the online players' names.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
	List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
