/*
 * Runs the plugin's lifecycle. On enable it prepares the data folder and the player.data file and
 * hooks Vault's economy, permission and chat services when Vault is present. It then registers the
 * pets command, its tab completer and two listeners, sets up the locations YAML, loads saved
 * player data and makes sure seven coloured teams exist on the main scoreboard. On disable it
 * unregisters those teams and writes the player data back. Player data is a String-keyed HashMap
 * of PlayerData held by PlayerData and serialized whole with Java object streams, and the static
 * load and save methods find this plugin by the name SimpleInventoryPets.
 */
package me.galdetro;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.logging.Logger;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin {
	
	public Logger logger = this.getLogger();
	
	/**
	 * These are set by the setup methods only when a matching service is registered, so they stay
	 * null without Vault or a provider, and callers have to check them.
	 */
	public static Permission permission = null;
	public static Economy economy = null;
	public static Chat chat = null;
	
	/**
	 * Resolved when the plugin object is constructed; loadConfiguration gives an empty
	 * configuration while the file does not exist yet, and onEnable reloads it from disk later.
	 */
	public File locationsYml = new File(this.getDataFolder(),"locations.yml");
	public FileConfiguration locationsConf = YamlConfiguration.loadConfiguration(locationsYml);
	
	private File data = new File(this.getDataFolder() + File.separator + "player.data");
	
	@Override
	public void onEnable() {
		// The folder must exist first, because createNewFile fails when the parent directory is
		// missing.
		if(!this.getDataFolder().exists()) {this.getDataFolder().mkdir();}
		if(!data.exists()) {
			try {
				// A freshly created file is empty, which loadPlayerStats treats as no saved data.
				data.createNewFile();
			} catch (IOException e) {
				logger.info("ERROR: An unknown error occured when creating the player statistics data file.");
				e.printStackTrace();
			}
		}
		if(this.getServer().getPluginManager().getPlugin("Vault") != null) {
			setupEconomy();
			setupPermissions();
			setupChat();
			logger.info("Vault successfully hooked!");
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "WARNING: Cannot find Vault, Some functionality will be restricted until it is installed!");
		}
		registerCommands();
		registerTabCompleter();
		registerEvents();
		this.saveDefaultConfig();
		// The locations file is copied from the bundled resource here, before reloadCustomYml
		// reads it into locationsConf, so these two calls must stay in this order.
		createConfig(locationsYml, locationsConf, "locations");
		reloadCustomYml(locationsConf, locationsYml);
		loadPlayerStats();
		// registerNewTeam throws if a team with that name already exists on the main scoreboard,
		// as it does after a stop without onDisable, so a team that is there already is kept.
		Scoreboard board = this.getServer().getScoreboardManager().getMainScoreboard();
		if (board.getTeam("SimplePetsCO") == null) board.registerNewTeam("SimplePetsCO");
		// The colour is applied on every enable, including to a team that was kept from before.
		board.getTeam("SimplePetsCO").setColor(ChatColor.BLACK);
		if (board.getTeam("SimplePetsIO") == null) board.registerNewTeam("SimplePetsIO");
		board.getTeam("SimplePetsIO").setColor(ChatColor.WHITE);
		if (board.getTeam("SimplePetsGO") == null) board.registerNewTeam("SimplePetsGO");
		board.getTeam("SimplePetsGO").setColor(ChatColor.YELLOW);
		if (board.getTeam("SimplePetsRS") == null) board.registerNewTeam("SimplePetsRS");
		board.getTeam("SimplePetsRS").setColor(ChatColor.RED);
		if (board.getTeam("SimplePetsLO") == null) board.registerNewTeam("SimplePetsLO");
		board.getTeam("SimplePetsLO").setColor(ChatColor.BLUE);
		if (board.getTeam("SimplePetsDO") == null) board.registerNewTeam("SimplePetsDO");
		board.getTeam("SimplePetsDO").setColor(ChatColor.AQUA);
		if (board.getTeam("SimplePetsEO") == null) board.registerNewTeam("SimplePetsEO");
		board.getTeam("SimplePetsEO").setColor(ChatColor.GREEN);
	}   
	
	@Override
	public void onDisable() {
		Scoreboard board = this.getServer().getScoreboardManager().getMainScoreboard();
		board.getTeam("SimplePetsCO").unregister();
		board.getTeam("SimplePetsIO").unregister();
		board.getTeam("SimplePetsGO").unregister();
		board.getTeam("SimplePetsRS").unregister();
		board.getTeam("SimplePetsLO").unregister();
		board.getTeam("SimplePetsDO").unregister();
		board.getTeam("SimplePetsEO").unregister();
		savePlayerStats();
	}
	
	public void registerCommands() {
		// The executor and the tab completer are two separate Pets instances, so instance fields
		// in Pets are not shared between them.
		this.getCommand("pets").setExecutor(new Pets(this));
	}
	
	public void registerTabCompleter() {
		this.getCommand("pets").setTabCompleter(new Pets(this));
	}
	
	public void registerEvents() {
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new PetsListener(this), this);
		pm.registerEvents(new PetsGuiClick(this), this);
	}
	
	public void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
        try {
            ymlConfig.save(ymlFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadCustomYml(FileConfiguration ymlConfig, File ymlFile) {
        try {
            // The tries are nested so that a read failure and a YAML syntax failure are each only
            // printed and never stop the enable.
            try {
				ymlConfig.load(ymlFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
    
    private void createConfig(File file, FileConfiguration fileConfiguration, String fileName) {
        file = new File(getDataFolder(), fileName+".yml");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            // With replace set to false an existing copy is never overwritten, and the exists
            // check above already skips the call in that case.
            saveResource(fileName+".yml", false);
        }
        fileConfiguration = new YamlConfiguration();
        try {
            fileConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }
    
    public FileConfiguration getLocationsConfig() {
        return this.locationsConf;
    }
    
    /**
     * Returns whether a provider was found, but onEnable does not use the result.
     */
    private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
        return (economy != null);
    }
    
    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(Permission.class);
        if (permissionProvider != null) {
            permission = permissionProvider.getProvider();
        }
        return (permission != null);
    }
    
    private boolean setupChat() {
        RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(Chat.class);
        if (chatProvider != null) {
            chat = chatProvider.getProvider();
        }

        return (chat != null);
    }
    
    public static void loadPlayerStats() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("SimpleInventoryPets");
        String path = plugin.getDataFolder() + File.separator + "player.data";

        // The ObjectInputStream constructor reads the stream header, so an empty file fails right
        // here with EOFException, which is caught below.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            // This is an unchecked cast: the file must hold the HashMap written by
            // savePlayerStats, and a null read is replaced with an empty map.
            HashMap<String, PlayerData> allData = (HashMap<String, PlayerData>) in.readObject();
            if (allData == null) {PlayerData.setAllData(new HashMap<>());}else{PlayerData.setAllData(allData);}
        } catch (FileNotFoundException ex) {
            System.out.println("ERROR: The player statistics data file was missing!");
            ex.printStackTrace();
        } catch (EOFException ex) {
            // an empty data file means nothing has been saved yet
            PlayerData.setAllData(new HashMap<>());
        } catch (ClassNotFoundException ex) {
            System.out.println("ERROR: A class definition was missing when reading data from the player statistics data file.");
            ex.printStackTrace();
            // Kept aside, so that savePlayerStats does not write over the stored data.
            new File(path).renameTo(new File(path + ".unreadable"));
        } catch (IOException ex) {
            System.out.println("ERROR: An unknown error occured while attempting to read the player statistics data file.");
            ex.printStackTrace();
            new File(path).renameTo(new File(path + ".unreadable"));
        }

    }
    
    public static void savePlayerStats() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("SimpleInventoryPets");
        String path = plugin.getDataFolder() + File.separator + "player.data";
        Logger log = plugin.getLogger();

        // FileOutputStream creates or truncates player.data, and the whole map is written again on
        // each save, so the file only ever holds the latest snapshot.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(PlayerData.getAllData());
        } catch (FileNotFoundException ex) {
            log.info("ERROR: The player statistics data file was missing!");
            ex.printStackTrace();
        } catch (IOException ex) {
            log.info("ERROR: An unknown error occured while writing to player statistics data file.");
            ex.printStackTrace();
        }
    }

}
