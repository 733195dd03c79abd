/* Stand-in for the Bukkit API: one thread plays the server's main thread, which runs the commands and, once their
 * delay in ticks (20 a second) has passed, the plug-in's tasks. */
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	public final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		mainThread.schedule(task, delay * 50, TimeUnit.MILLISECONDS);
	}
}
