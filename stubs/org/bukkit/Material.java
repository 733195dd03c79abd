/* Stand-in for the Bukkit API: the item types that the plug-in hands out. */
package org.bukkit;

public enum Material {
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_AXE, DIAMOND_SPADE, DIAMOND_HOE, BOW, ARROW
}
