// Stand-in for the Bukkit API (no registry serves it). A player head's meta. The game profile that gives the head its texture has no setter: the
// plugin sets the private field profile by reflection.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private GameProfile profile;
	private String owner;

	public void setOwningPlayer(Player player) {
		owner = player.getName();
	}

	@Override
	public String toString() {
		return super.toString() + (owner == null ? "" : " of " + owner) + (profile == null ? "" : " textured");
	}
}
