// Stand-in for the Bukkit API (no registry serves it). Ticks advance only when the server is told to, 20 to a second.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	final List<BukkitRunnable> tasks = new ArrayList<>();
	private long currentTick;

	void schedule(BukkitRunnable task, long delay) {
		task.nextTick = currentTick + delay;
		tasks.add(task);
	}

	/** Advances one tick and runs the tasks that are due; a task's exception is logged. */
	public void tick() {
		currentTick++;
		for (BukkitRunnable task : new ArrayList<>(tasks)) {
			if (task.nextTick <= currentTick && tasks.contains(task)) {
				task.nextTick += task.period;
				try {
					task.run();
				} catch (RuntimeException e) {
					Bukkit.getLogger().log(Level.WARNING, "A task of " + task.plugin.getName() + " generated an exception", e);
				}
			}
		}
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(task -> task.plugin == plugin);
	}
}
