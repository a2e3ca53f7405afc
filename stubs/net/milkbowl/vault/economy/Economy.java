// Stand-in for Vault (no registry serves it). An economy that keeps a balance per player, starting each
// at the same amount, and withdraws only what is there.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
	private final double startingBalance;
	private final Map<String, Double> balances = new HashMap<>();

	public Economy(double startingBalance) {
		this.startingBalance = startingBalance;
	}

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getName(), startingBalance);
	}

	public EconomyResponse withdrawPlayer(Player player, double amount) {
		double balance = getBalance(player);
		if (amount < 0 || amount > balance) {
			return new EconomyResponse(false);
		}
		balances.put(player.getName(), balance - amount);
		return new EconomyResponse(true);
	}
}
