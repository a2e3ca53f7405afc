// Stand-in for the Bukkit API (no registry serves it). Called as a plugin is disabled, before its onDisable.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class PluginDisableEvent extends Event {
}
