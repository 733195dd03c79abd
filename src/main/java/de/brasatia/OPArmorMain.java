/*
 * Plugin entry point: on enable it registers the opdia command executor, loads the configuration
 * and prints an activation banner to the console; on disable it prints a matching banner.
 */
package de.brasatia;

import de.brasatia.command.opDiaCMD;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class OPArmorMain extends JavaPlugin {
	
	@Override
	public void onEnable() {
		
		getCommand("opdia").setExecutor(new opDiaCMD());
		
		loadConfig();

		System.out.println("------------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Brasatia]" + ChatColor.AQUA + " OPArmor Plugin aktiviert!");
		System.out.println("------------------------------------------------------");

	}

	
	@Override
	public void onDisable() {				
		System.out.println("------------------------------------------------------");
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Brasatia]" + ChatColor.RED + " OPArmor Plugin deaktiviert!");
		System.out.println("------------------------------------------------------");
		
	}
	
	public void loadConfig() {
		
        // Reloading reads config.yml from disk, then saveDefaultConfig writes the bundled default
        // only when no file exists yet, so an edited file is left as it is.
        reloadConfig();
        saveDefaultConfig();
	
	}

}
