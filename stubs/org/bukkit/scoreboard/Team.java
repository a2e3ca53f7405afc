// Stand-in for the Bukkit API (no registry serves it). A team's colour and entries (player names or entity UUIDs).
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
	private final String name;
	private final Map<String, Team> board;
	private final Set<String> entries = new HashSet<>();
	private ChatColor color = ChatColor.RESET;

	Team(String name, Map<String, Team> board) {
		this.name = name;
		this.board = board;
	}

	public String getName() {
		return name;
	}

	public ChatColor getColor() {
		return color;
	}

	public void setColor(ChatColor color) {
		this.color = color;
	}

	public void addEntry(String entry) {
		entries.add(entry);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}

	public void unregister() {
		board.remove(name);
	}
}
