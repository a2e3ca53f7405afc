package me.galdetro;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A player's pet tokens. Every player's data lives in one static map by name, which Main writes to
 * and reads from player.data as a whole.
 */
public class PlayerData implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private static HashMap<String, PlayerData> allData = new HashMap<>();
	
	private int tokens = 0;
	
	public static HashMap<String, PlayerData> getAllData() {return allData;}
	public static void setAllData(HashMap<String, PlayerData> data) {allData = data;}
	
	/**
	 * Gives the entry of this name, creating one with 0 tokens for a name not seen yet.
	 */
	public static PlayerData getPlayerData(String name) {
		return allData.computeIfAbsent(name, key -> new PlayerData());
	}
	
	public static boolean exists(String name) {return allData.containsKey(name);}
	
	public int getTokens(String name) {return getPlayerData(name).tokens;}
	public void setTokens(int tokens) {this.tokens = tokens;}
	
}
