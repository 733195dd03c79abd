/* Stand-in for the Bukkit/Spigot server: loads the plug-in that plugin.yml names, then runs the commands read
 * a line each: "console <command>" or "<player> <command>". The console also knows "op <player>" and
 * "perm <player> <permission>". A player is online from the first line that names them. At the end of input the
 * server waits for the plug-in's scheduled tasks, then disables it. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer {

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")), new File("plugins"));
	}

	public static void run(BufferedReader input, File pluginsFolder) throws Exception {
		Bukkit.PLAYERS.clear();
		Bukkit.scheduler = new BukkitScheduler();
		JavaPlugin plugin = JavaPlugin.load(pluginsFolder);
		try {
			for (String line; (line = input.readLine()) != null;) {
				String[] words = line.trim().split(" +");
				if (words.length < 2) {
					continue;
				}
				Bukkit.scheduler.mainThread.submit(() -> {
					boolean console = words[0].equals("console");
					CommandSender sender = console ? Bukkit.getConsoleSender() : player(words[0]);
					String label = words[1].replaceFirst("^/", "");
					PluginCommand command = plugin.getCommand(label);
					if (console && label.equals("op")) {
						player(words[2]).setOp(true);
					} else if (console && label.equals("perm")) {
						player(words[2]).addPermission(words[3]);
					} else if (command == null) {
						sender.sendMessage("Unknown command: " + label);
					} else {
						command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
					}
					if (!console) {
						System.out.println(sender);
					}
				}).get();
			}
		} finally {
			Bukkit.scheduler.mainThread.shutdown();
			Bukkit.scheduler.mainThread.awaitTermination(1, TimeUnit.DAYS);
		}
		plugin.onDisable();
	}

	private static Player player(String name) {
		return Bukkit.PLAYERS.computeIfAbsent(name, Player::new);
	}
}
