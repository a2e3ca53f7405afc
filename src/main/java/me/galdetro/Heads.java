/*
 * Builds a fixed set of custom skull items, one per constant, by passing each constant's texture
 * string and lowercase id to Pets.createSkull when the enum class is first loaded. The stacks are
 * created once and then shared, so callers get them through getItemStack and tell them apart by
 * the id from getName.
 */
package me.galdetro;

import org.bukkit.inventory.ItemStack;

public enum Heads {
	
	/**
	 * Each constant passes only the tail of its texture value plus its id, and the constructor
	 * puts the shared prefix in front of that tail.
	 */
	RABBIT("N2QxMTY5YjI2OTRhNmFiYTgyNjM2MDk5MjM2NWJjZGE1YTEwYzg5YTNhYTJiNDhjNDM4NTMxZGQ4Njg1YzNhNyJ9fX0=", "rabbit"),
	BEE("NTlhYzE2ZjI5NmI0NjFkMDVlYTA3ODVkNDc3MDMzZTUyNzM1OGI0ZjMwYzI2NmFhMDJmMDIwMTU3ZmZjYTczNiJ9fX0=", "bee"),
	LADYBUG("ZjBmNDI4OGFlMDhhMzhkMmFiOWNmMzQzMTQxNjQ3ZTRmM2JlMTZjNWE5MjdlNzIyNGEzYjFkZWNhY2ZmMjU5In19fQ==", "ladybug"),
	PIG("OTgyYThlZDFhMDE1ODBhYmM5NzMyOWE4MjAxN2UzYjljZDdiZWFhZjUxZDI0MDE1OGRiYjc5YjM4N2Q1NTk0NiJ9fX0=", "pig"),
	HORNEDBEETLE("ZDY4NWVhOWNlMGQzNjY4NjkyMTU0NDM5ODU5ZDI4NjMxMDRiNDJmYTA4MjM3OGQ1MDRlYTY2NDQwODc1Y2JjMiJ9fX0=", "hornedbeetle"),
	BABYCHICK("YTRkODE2YTQ3NWIzZjMxM2I2MjBkNjViZjkzNTg5MzFiNDZhZjljOGY0ZTdjOWFlNjQ3MDg4ODBiZWE2YmUifX19", "babychick"),
	MRPENGUIN("MjVkNjZjYmY3NDUzZmFjNGI0MTg1OWY2MjcxMDgzMzg2Yzk3ZDExZTMxMGFhYzlkNjMxYjlkYjEwYmZkNDVkIn19fQ==", "mrpenguin"),
	MAGNET("YWJhOGViYzRjNmE4MTczMDk0NzQ5OWJmN2UxZDVlNzNmZWQ2YzFiYjJjMDUxZTk2ZDM1ZWIxNmQyNDYxMGU3In19fQ==", "magnet"),
	LION("YjcyZTQ5ZDVlNGFmNDczNTcxZTdlMDc4YWI3OGMzZTgzOTY4ZDJmZTEwOWRhOTUyNDRjNWQwY2I3ZDIyYjQ2YiJ9fX0=", "lion"),
	GIRAFFE("MTc2YjRlMzkwZjJlY2RiOGE3OGRjNjExNzg5Y2EwYWYxZTdlMDkyMjkzMTljM2E3YWE4MjA5YjYzYjkifX19", "giraffe"),
	UNICORN("NzBiMzNiN2EzYjI0Zjc2YmQ4MGE2NWMzYTkzM2U3MTg4YmUzNTg0ODczNDJiZTE0M2MyMmE3NTgwYjRkMDBlMSJ9fX0=", "unicorn"),
	GAMER("NzI3OTZlYWY1YTg3OWM0NTJlNTRmMThmMDk4YjU1YTEyZDYzZjAxNzk5Yjc2YzlkODhhMTgyYmE4ZDQ4MjBlMCJ9fX0=", "gamer"),
	MINUS("YmQ4YTk5ZGIyYzM3ZWM3MWQ3MTk5Y2Q1MjYzOTk4MWE3NTEzY2U5Y2NhOTYyNmEzOTM2Zjk2NWIxMzExOTMifX19", "minus"),
	PLUS("M2VkZDIwYmU5MzUyMDk0OWU2Y2U3ODlkYzRmNDNlZmFlYjI4YzcxN2VlNmJmY2JiZTAyNzgwMTQyZjcxNiJ9fX0=", "plus");
	
	private ItemStack item;
	private String idTag;
	
	/**
	 * Although prefix is declared below, instance field initializers run before the constructor
	 * body, so prefix already holds its value here; an enum constructor could not read a
	 * non-constant static field instead.
	 */
	private Heads(String texture, String id) {
		this.item = Pets.createSkull(this.prefix + texture, id);
		this.idTag = id;
	}
	
	/**
	 * Returns the stored stack itself, not a copy, so any change made through it is seen by every
	 * later caller.
	 */
	public ItemStack getItemStack() {return this.item;}
	public String getName() {return this.idTag;}
	
	private String prefix = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUv";
	
}
