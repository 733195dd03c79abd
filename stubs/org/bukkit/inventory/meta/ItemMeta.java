/* Stand-in for the Bukkit API: an item's name, lore, enchantments and unbreakable flag. */
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private String displayName;
	private List<String> lore;
	private boolean unbreakable;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/**
	 * The flag is ignored; Bukkit refuses a level over the maximum unless it is true.
	 */
	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {

		public void setUnbreakable(boolean unbreakable) {
			ItemMeta.this.unbreakable = unbreakable;
		}
	}

	@Override
	public String toString() {
		return displayName + " " + enchants + (unbreakable ? " unbreakable" : "") + (lore == null ? "" : " lore " + lore);
	}
}
