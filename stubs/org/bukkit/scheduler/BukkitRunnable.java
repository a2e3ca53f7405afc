// Stand-in for the Bukkit API (no registry serves it). A task that the server's scheduler runs on ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	Plugin plugin;
	long nextTick, period;

	/** Runs first after delay ticks, then every period ticks, until cancelled. */
	public void runTaskTimer(Plugin plugin, long delay, long period) {
		this.plugin = plugin;
		this.period = period;
		Bukkit.getScheduler().schedule(this, delay);
	}

	public void cancel() {
		Bukkit.getScheduler().tasks.remove(this);
	}
}
