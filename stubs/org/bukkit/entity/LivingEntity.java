// Stand-in for the Bukkit API (no registry serves it): a mob, with potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Damageable {
	private final List<PotionEffect> effects = new ArrayList<>();
	private boolean ai = true;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public void setAI(boolean ai) {
		this.ai = ai;
	}
}
