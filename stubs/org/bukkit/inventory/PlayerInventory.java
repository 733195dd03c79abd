/* Stand-in for the Bukkit API: the armour a player wears and the items they carry. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerInventory {

	private final Map<String, ItemStack> armour = new LinkedHashMap<>();
	private final List<ItemStack> items = new ArrayList<>();

	public void setHelmet(ItemStack helmet) {
		armour.put("helmet", helmet);
	}

	public void setChestplate(ItemStack chestplate) {
		armour.put("chestplate", chestplate);
	}

	public void setLeggings(ItemStack leggings) {
		armour.put("leggings", leggings);
	}

	public void setBoots(ItemStack boots) {
		armour.put("boots", boots);
	}

	/**
	 * Bukkit returns the items that did not fit; this stub keeps all and returns nothing.
	 */
	public void addItem(ItemStack... items) {
		this.items.addAll(Arrays.asList(items));
	}

	@Override
	public String toString() {
		StringBuilder shown = new StringBuilder();
		armour.forEach((slot, item) -> shown.append("\n  ").append(slot).append(": ").append(item));
		items.forEach(item -> shown.append("\n  item: ").append(item));
		return shown.toString();
	}
}
