/* Stand-in for the Bukkit API: a plug-in's main class, loaded from plugin.yml as a server loads it. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> LOADED = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;
	private FileConfiguration config;

	public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		((Map<?, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put((String) name, new PluginCommand((String) name)));
		LOADED.put(plugin.getClass(), plugin);
		plugin.onEnable();
		return plugin;
	}

	/**
	 * An unloaded class gives null here, where Bukkit throws IllegalArgumentException.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(LOADED.get(clazz));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * A missing or unreadable file makes Bukkit log and use empty values; here read failures
	 * throw.
	 */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			config = new FileConfiguration(in == null ? null : new Yaml().load(in), new Yaml().load(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) {
				dataFolder.mkdirs();
				Files.copy(defaults, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
