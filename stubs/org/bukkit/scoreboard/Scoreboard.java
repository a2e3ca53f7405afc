// Stand-in for the Bukkit API (no registry serves it). Teams by name.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Team> teams = new HashMap<>();

	/** Refuses a name that is in use. */
	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		}
		Team team = new Team(name, teams);
		teams.put(name, team);
		return team;
	}

	/** The team, or null when none has this name. */
	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Collection<Team> getTeams() {
		return new ArrayList<>(teams.values());
	}
}
