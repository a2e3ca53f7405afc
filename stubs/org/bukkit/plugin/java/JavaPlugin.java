// Stand-in for the Bukkit API (no registry serves it). A plugin's main class. Its name and data folder are known before
// its field initialisers run, as on a real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/** The name and data folder of the plugin that the loader creates next. */
	public static String loadingName;
	public static File loadingFolder;

	private final String name = loadingName;
	private final File dataFolder = loadingFolder;
	private final Logger logger = Logger.getLogger(name);
	private FileConfiguration config;

	public static <T extends JavaPlugin> T getPlugin(Class<T> mainClass) {
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (mainClass.isInstance(plugin)) {
				return mainClass.cast(plugin);
			}
		}
		throw new IllegalArgumentException(mainClass + " is not a loaded plugin");
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public Logger getLogger() {
		return logger;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginManager().getCommand(name);
	}

	/** config.yml of the data folder, over the defaults of the jar's config.yml. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				YamlConfiguration defaults = new YamlConfiguration();
				defaults.loadFromString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				config.setDefaults(defaults);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Cannot load the default config.yml", e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies a resource of the jar into the data folder; without replace, only when absent. */
	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) {
			return;
		}
		out.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException | NullPointerException e) {
			logger.log(Level.SEVERE, "Could not save " + resourcePath + " to " + out, e);
		}
	}
}
