/* Stand-in for the Bukkit API: the server's console and its online players. */
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static final Map<String, Player> PLAYERS = new LinkedHashMap<>();
	static BukkitScheduler scheduler;
	private static final CommandSender CONSOLE = message -> System.out.println("console < " + message);

	public static CommandSender getConsoleSender() {
		return CONSOLE;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Returns nothing here, while Bukkit's version returns how many received the message.
	 */
	public static void broadcastMessage(String message) {
		PLAYERS.values().forEach(player -> player.sendMessage(message));
		CONSOLE.sendMessage(message);
	}
}
