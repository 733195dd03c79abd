/*
 * Handles the opdia command for players. With no arguments it builds unbreakable, heavily
 * enchanted diamond armor and tools, plus a bow and one arrow. It fills the armor slots, adds the
 * rest to the inventory, then messages the player and broadcasts to the server. The reload
 * argument rereads the configuration and registers a fresh executor, because every display name
 * and message is held in fields read once when an instance is built. Players without permission
 * get deny messages and are killed after a delay, and non-player senders only get a console
 * message.
 */
package de.brasatia.command;

import de.brasatia.OPArmorMain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class opDiaCMD implements CommandExecutor {

	/**
	 * Looks up the running plugin instance by its main class, so the executor needs no constructor
	 * argument; the field initializers below depend on this running first.
	 */
	private OPArmorMain plugin = OPArmorMain.getPlugin(OPArmorMain.class);

	/**
	 * All these strings are captured once at construction; later config changes reach them only
	 * through a new instance, as the reload branch creates.
	 */
	String Helmet = plugin.getConfig().getString("Config.DIAMOND_HELMET");
	String Chestplate = plugin.getConfig().getString("Config.DIAMOND_CHESTPLATE");
	String Leggins = plugin.getConfig().getString("Config.DIAMOND_LEGGINGS");
	String Boots = plugin.getConfig().getString("Config.DIAMOND_BOOTS");
	String Sword = plugin.getConfig().getString("Config.DIAMOND_SWORD");
	String Pickaxe = plugin.getConfig().getString("Config.DIAMOND_PICKAXE");
	String Axe = plugin.getConfig().getString("Config.DIAMOND_AXE");
	String Spade = plugin.getConfig().getString("Config.DIAMOND_SPADE");
	String Hoe = plugin.getConfig().getString("Config.DIAMOND_HOE");
	String Arrow = plugin.getConfig().getString("Config.ARROW");
	String ArrowMessage = plugin.getConfig().getString("Config.ARROWMessage");
	String Bow = plugin.getConfig().getString("Config.BOW");
	String PMessage = plugin.getConfig().getString("Config.PlayerMessage");
	String DenyMessage = plugin.getConfig().getString("Config.DenyMessage");
	String DenyMessage1 = plugin.getConfig().getString("Config.DenyMessage1");
	String DenyMessage2 = plugin.getConfig().getString("Config.DenyMessage2");
	String GodMessage = plugin.getConfig().getString("Config.GodMessage");

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;
			/*
			 * 
			 * OPdia
			 * 
			 */

			if (cmd.getName().equalsIgnoreCase("opdia")) {
				// Either the permission node or operator status grants access; everyone else falls
				// through to the deny branch.
				if (p.hasPermission("oparmor.get") || p.isOp()) {

					// Exactly zero arguments hands out the kit, a first argument of reload (any
					// case) reloads, and any other first argument gets the usage line.
					if (args.length == 0) {

						// Each armor piece is written straight into its slot, replacing whatever
						// the player wore there. The third addEnchant argument true lifts the
						// normal level cap, which is what lets level 999 be stored.
						ItemStack helmet = new ItemStack(Material.DIAMOND_HELMET);
						ItemMeta helmetmeta = helmet.getItemMeta();

						helmetmeta.setDisplayName(ChatColor.GOLD + Helmet);
						// Unbreakable is set through the Spigot extension of the item meta, so the
						// item takes no durability damage.
						helmetmeta.spigot().setUnbreakable(true);
						helmetmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 999, true);
						helmetmeta.addEnchant(Enchantment.PROTECTION_FIRE, 999, true);
						helmetmeta.addEnchant(Enchantment.PROTECTION_FALL, 999, true);
						helmetmeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 999, true);
						helmetmeta.addEnchant(Enchantment.OXYGEN, 999, true);
						helmetmeta.addEnchant(Enchantment.THORNS, 999, true);
						// The meta returned by getItemMeta is a copy, so nothing applies to the
						// stack until setItemMeta is called; the same pattern repeats for every
						// item below.
						helmet.setItemMeta(helmetmeta);
						p.getInventory().setHelmet(helmet);

						ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
						ItemMeta chestplatemeta = chestplate.getItemMeta();

						chestplatemeta.setDisplayName(ChatColor.GOLD + Chestplate);
						chestplatemeta.spigot().setUnbreakable(true);
						chestplatemeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 999, true);
						chestplatemeta.addEnchant(Enchantment.PROTECTION_FIRE, 999, true);
						chestplatemeta.addEnchant(Enchantment.PROTECTION_FALL, 999, true);
						chestplatemeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 999, true);
						chestplatemeta.addEnchant(Enchantment.OXYGEN, 999, true);
						chestplatemeta.addEnchant(Enchantment.THORNS, 999, true);
						chestplate.setItemMeta(chestplatemeta);
						p.getInventory().setChestplate(chestplate);

						ItemStack leggins = new ItemStack(Material.DIAMOND_LEGGINGS);
						ItemMeta legginsmeta = leggins.getItemMeta();

						legginsmeta.setDisplayName(ChatColor.GOLD + Leggins);
						legginsmeta.spigot().setUnbreakable(true);
						legginsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 999, true);
						legginsmeta.addEnchant(Enchantment.PROTECTION_FIRE, 999, true);
						legginsmeta.addEnchant(Enchantment.PROTECTION_FALL, 999, true);
						legginsmeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 999, true);
						legginsmeta.addEnchant(Enchantment.OXYGEN, 999, true);
						legginsmeta.addEnchant(Enchantment.THORNS, 999, true);
						leggins.setItemMeta(legginsmeta);
						p.getInventory().setLeggings(leggins);

						ItemStack boots = new ItemStack(Material.DIAMOND_BOOTS);
						ItemMeta bootsmeta = boots.getItemMeta();

						bootsmeta.setDisplayName(ChatColor.GOLD + Boots);
						bootsmeta.spigot().setUnbreakable(true);
						bootsmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 999, true);
						bootsmeta.addEnchant(Enchantment.PROTECTION_FIRE, 999, true);
						bootsmeta.addEnchant(Enchantment.PROTECTION_FALL, 999, true);
						bootsmeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 999, true);
						bootsmeta.addEnchant(Enchantment.OXYGEN, 999, true);
						bootsmeta.addEnchant(Enchantment.THORNS, 999, true);
						// The boots are the only armor piece that also receive WATER_WORKER.
						bootsmeta.addEnchant(Enchantment.WATER_WORKER, 999, true);
						boots.setItemMeta(bootsmeta);
						p.getInventory().setBoots(boots);
						

						ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta swordmeta = sword.getItemMeta();

						swordmeta.setDisplayName(ChatColor.GOLD + Sword);
						swordmeta.spigot().setUnbreakable(true);
						swordmeta.addEnchant(Enchantment.DAMAGE_ALL, 999, true);
						swordmeta.addEnchant(Enchantment.DAMAGE_UNDEAD, 999, true);
						swordmeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, 999, true);
						swordmeta.addEnchant(Enchantment.KNOCKBACK, 999, true);
						swordmeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, 999, true);
						swordmeta.addEnchant(Enchantment.FIRE_ASPECT, 999, true);
						// Looting is capped at 10 rather than 999, like the LOOT_BONUS_BLOCKS
						// entries on the tools.
						swordmeta.addEnchant(Enchantment.LOOT_BONUS_MOBS, 10, true);
						sword.setItemMeta(swordmeta);
						// Unlike the meta calls, ItemStack.addEnchantment checks the enchantment's
						// valid range, so level 3 stays within Unbreaking's maximum. It runs after
						// setItemMeta because setting the meta afterwards would replace it.
						sword.addEnchantment(Enchantment.DURABILITY, 3);
						// addItem returns the items that did not fit; that result is not used
						// here, so a full inventory means those items are not given.
						p.getInventory().addItem(sword);

						ItemStack bow = new ItemStack(Material.BOW);
						ItemMeta BOWmeta = bow.getItemMeta();
						BOWmeta.setDisplayName(ChatColor.GOLD + Bow);
						BOWmeta.spigot().setUnbreakable(true);
						BOWmeta.addEnchant(Enchantment.ARROW_DAMAGE, 999, true);
						BOWmeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 999, true);
						BOWmeta.addEnchant(Enchantment.ARROW_FIRE, 999, true);
						BOWmeta.addEnchant(Enchantment.ARROW_INFINITE, 999, true);
						bow.setItemMeta(BOWmeta);

						p.getInventory().addItem(bow);

						ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
						ItemMeta pickaxemeta = pickaxe.getItemMeta();

						pickaxemeta.setDisplayName(ChatColor.GOLD + Pickaxe);
						pickaxemeta.spigot().setUnbreakable(true);
						pickaxemeta.addEnchant(Enchantment.DIG_SPEED, 999, true);
						pickaxemeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 10, true);
						pickaxemeta.addEnchant(Enchantment.FIRE_ASPECT, 999, true);
						pickaxemeta.addEnchant(Enchantment.ARROW_FIRE, 999, true);
						pickaxe.setItemMeta(pickaxemeta);

						p.getInventory().addItem(pickaxe);

						ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
						ItemMeta axemeta = axe.getItemMeta();

						axemeta.setDisplayName(ChatColor.GOLD + Axe);
						axemeta.spigot().setUnbreakable(true);
						axemeta.addEnchant(Enchantment.DIG_SPEED, 999, true);
						axemeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 10, true);
						axemeta.addEnchant(Enchantment.FIRE_ASPECT, 999, true);
						axemeta.addEnchant(Enchantment.ARROW_FIRE, 999, true);
						axe.setItemMeta(axemeta);

						p.getInventory().addItem(axe);

						ItemStack hoe = new ItemStack(Material.DIAMOND_HOE);
						ItemMeta hoemeta = hoe.getItemMeta();

						hoemeta.setDisplayName(ChatColor.GOLD + Hoe);
						hoemeta.spigot().setUnbreakable(true);
						hoemeta.addEnchant(Enchantment.DIG_SPEED, 999, true);
						hoemeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 10, true);
						hoemeta.addEnchant(Enchantment.FIRE_ASPECT, 999, true);
						hoemeta.addEnchant(Enchantment.ARROW_FIRE, 999, true);
						hoe.setItemMeta(hoemeta);

						p.getInventory().addItem(hoe);

						ItemStack spade = new ItemStack(Material.DIAMOND_SPADE);
						ItemMeta spademeta = spade.getItemMeta();

						spademeta.setDisplayName(ChatColor.GOLD + Spade);
						spademeta.spigot().setUnbreakable(true);
						spademeta.addEnchant(Enchantment.DIG_SPEED, 999, true);
						spademeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 10, true);
						spademeta.addEnchant(Enchantment.FIRE_ASPECT, 999, true);
						spademeta.addEnchant(Enchantment.ARROW_FIRE, 999, true);
						spade.setItemMeta(spademeta);

						p.getInventory().addItem(spade);
						
						/* Message wenn player sich rüestet -config*/
						
						p.sendMessage(ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', PMessage));
						
						/*
						 * Pfeil extra ONLY_ONE
						 */

						ItemStack arrow = new ItemStack(Material.ARROW);
						// A single arrow is enough for the bow, since the bow carries
						// ARROW_INFINITE.
						ItemMeta arrowmeta = arrow.getItemMeta();

						arrowmeta.setDisplayName(ChatColor.GOLD + Arrow);
						List<String> lore = new ArrayList<String>();
						lore.add(ChatColor.DARK_PURPLE + ChatColor.translateAlternateColorCodes('&', ArrowMessage));
						arrowmeta.setLore(lore);
						arrow.setItemMeta(arrowmeta);

						p.getInventory().addItem(arrow); 
						
						/*
						 * Broadcast wenn jemand dieses Commands nutzt - config
						 */
						
						Bukkit.broadcastMessage("§6[GOD] " + p.getName() + " " + ChatColor.translateAlternateColorCodes('&', GodMessage));

					} else if (args[0].equalsIgnoreCase("reload")) {
						// Rereads config.yml, then registers a new executor whose field
						// initializers pick up the new values; this running instance keeps its old
						// strings.
						plugin.reloadConfig();
						plugin.getCommand("opdia").setExecutor(new opDiaCMD());
						sender.sendMessage(ChatColor.RED + "OPArmor has been reloaded");
					}

					else {
						// Reached when the first argument is neither empty nor reload.
						p.sendMessage("§Use: §5</opdia> <reload>");
					}

				} else {

					/*
					 * 
					 * DENY MESSAGE
					 * 
					 */
					
					p.sendMessage(ChatColor.AQUA + ChatColor.translateAlternateColorCodes('&', DenyMessage) + " " + ChatColor.GOLD + ChatColor.translateAlternateColorCodes('&', DenyMessage1));
					// Both deny lines go out before the delayed kill below, so the player sees
					// them first.
					p.sendMessage(ChatColor.RED + ChatColor.translateAlternateColorCodes('&', DenyMessage2));
					
					// The delay is 100 ticks, about five seconds at the normal 20 ticks per
					// second. The task runs on the main server thread, where setting health is
					// allowed.
					Bukkit.getScheduler().runTaskLater(plugin, () -> p.setHealth(0), 100L);

				}

			} else {
				// Only reached if this executor is registered for a command other than opdia.
				p.sendMessage(ChatColor.RED + "[It looks like you chose a wrong spell]");
			}

		} else {

			// Non-player senders, such as the console, get no items; the message goes to the
			// console rather than to the sender.
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[This command can only be used in-game]");

		}

		// Returning true in every branch stops Bukkit from printing the command's usage text from
		// plugin.yml.
		return true;
	}

}
