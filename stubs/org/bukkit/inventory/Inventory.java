// Stand-in for the Bukkit API (no registry serves it). Slots of items, with a title and a type.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final ItemStack[] items;
	private final String title;
	private final InventoryType type;

	public Inventory(int size, String title, InventoryType type) {
		items = new ItemStack[size];
		this.title = title;
		this.type = type;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** The first slot that holds nothing, or -1. */
	public int firstEmpty() {
		return Arrays.asList(items).indexOf(null);
	}

	/** Puts each stack into the first free slot; what finds none is returned by its index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int s = 0; s < stacks.length; s++) {
			int i = firstEmpty();
			if (i < 0) {
				left.put(s, stacks[s]);
			} else {
				items[i] = stacks[s];
			}
		}
		return left;
	}
}
