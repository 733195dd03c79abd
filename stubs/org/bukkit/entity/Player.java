/* Stand-in for the Bukkit API: an online player; what their client would show goes to standard output. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private double health = 20;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + " < " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Bukkit throws for health outside zero to the maximum; this stub accepts any value and prints
	 * it.
	 */
	public void setHealth(double health) {
		this.health = health;
		System.out.println(name + ": health " + health);
	}

	@Override
	public String toString() {
		return name + ": health " + health + inventory;
	}
}
