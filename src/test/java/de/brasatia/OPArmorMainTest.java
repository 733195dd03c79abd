package de.brasatia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OPArmorMainTest {

	private static final String ARMOUR = " {PROTECTION_ENVIRONMENTAL=999, PROTECTION_FIRE=999, PROTECTION_FALL=999, PROTECTION_EXPLOSIONS=999, OXYGEN=999, THORNS=999";
	private static final String TOOL = " {DIG_SPEED=999, LOOT_BONUS_BLOCKS=10, FIRE_ASPECT=999, ARROW_FIRE=999} unbreakable\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String run(String lines) throws Exception {
		return run(new BufferedReader(new StringReader(lines)));
	}

	private String run(BufferedReader input) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream shown = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer and restored in finally, so a failing server
		// run does not leave later tests printing into it; UTF-8 on both ends keeps the § colour
		// sign intact.
		System.setOut(new PrintStream(shown, true, "UTF-8"));
		try {
			StandInServer.run(input, plugins.getRoot());
		} finally {
			System.setOut(out);
		}
		return shown.toString("UTF-8");
	}

	private File config() {
		return new File(plugins.getRoot(), "OPArmor/config.yml");
	}

	private static void assertArmed(String out, String player) {
		// Matches the status block the server prints after a player's command: health, then the
		// four armour slots, then carried items in the order added. ARMOUR leaves its brace open
		// so the boots can add WATER_WORKER. The whole output is the failure message.
		assertTrue(out, out.contains(player + ": health 20.0\n"
				+ "  helmet: DIAMOND_HELMET §6God Helmet" + ARMOUR + "} unbreakable\n"
				+ "  chestplate: DIAMOND_CHESTPLATE §6God Chestplate" + ARMOUR + "} unbreakable\n"
				+ "  leggings: DIAMOND_LEGGINGS §6God Leggings" + ARMOUR + "} unbreakable\n"
				+ "  boots: DIAMOND_BOOTS §6God Boots" + ARMOUR + ", WATER_WORKER=999} unbreakable\n"
				+ "  item: DIAMOND_SWORD §6God Sword {DAMAGE_ALL=999, DAMAGE_UNDEAD=999, DAMAGE_ARTHROPODS=999, KNOCKBACK=999, FIRE_ASPECT=999, LOOT_BONUS_MOBS=10, DURABILITY=3} unbreakable\n"
				+ "  item: BOW §6God Bow {ARROW_DAMAGE=999, ARROW_KNOCKBACK=999, ARROW_FIRE=999, ARROW_INFINITE=999} unbreakable\n"
				+ "  item: DIAMOND_PICKAXE §6God Pickaxe" + TOOL
				+ "  item: DIAMOND_AXE §6God Axe" + TOOL
				+ "  item: DIAMOND_HOE §6God Hoe" + TOOL
				+ "  item: DIAMOND_SPADE §6God Spade" + TOOL
				+ "  item: ARROW §6God Arrow {} lore [§5The only arrow you need]\n"));
	}

	@Test
	public void enableSavesTheDefaultConfigAndDisableIsAnnounced() throws Exception {
		String out = run("");
		assertTrue(out.contains("console < §6[Brasatia]§b OPArmor Plugin aktiviert!\n"));
		assertTrue(out.contains("console < §6[Brasatia]§c OPArmor Plugin deaktiviert!\n"));
		assertTrue(new String(Files.readAllBytes(config().toPath()), "UTF-8").contains("  DIAMOND_HELMET: God Helmet\n"));
	}

	@Test
	public void opdiaArmsAnOpAndTellsEveryone() throws Exception {
		// Alex's first line puts him online, so he is there to receive the broadcast.
		String out = run("Alex /help\nconsole op Steve\nSteve /opdia\n");
		assertArmed(out, "Steve");
		assertTrue(out.contains("Steve < §6§6You are armed like a god!\n"));
		assertTrue(out.contains("Alex < §6[GOD] Steve §bis now armed like a god!\n"));
	}

	@Test
	public void opdiaArmsAPlayerWithThePermission() throws Exception {
		assertArmed(run("console perm Bob oparmor.get\nBob /opdia\n"), "Bob");
	}

	@Test
	public void reloadReachesTheNextOpdia() throws Exception {
		String out = run(new BufferedReader(new StringReader("console op Steve\nSteve /opdia reload\nSteve /opdia\n")) {
			@Override
			public String readLine() throws IOException {
				// Runs before every line is read, and the first read comes only after load has
				// enabled the plug-in, so the saved default is replaced by a config naming just
				// the helmet; the chestplate then falls back to the defaults in the jar.
				Files.write(config().toPath(), "Config:\n  DIAMOND_HELMET: Crown\n".getBytes("UTF-8"));
				return super.readLine();
			}
		});
		assertTrue(out.contains("Steve < §cOPArmor has been reloaded\n"));
		assertTrue(out.contains("  helmet: DIAMOND_HELMET §6Crown" + ARMOUR));
		assertTrue(out.contains("  chestplate: DIAMOND_CHESTPLATE §6God Chestplate" + ARMOUR));
	}

	@Test
	public void opdiaWithAnotherArgumentShowsTheUsage() throws Exception {
		String out = run("console op Steve\nSteve /opdia help\n");
		assertTrue(out.contains("Steve < §Use: §5</opdia> <reload>\n"));
		assertFalse(out.contains("DIAMOND"));
	}

	@Test
	public void opdiaDeniesAndKillsAPlayerWithoutThePermission() throws Exception {
		String out = run("Eve /opdia\nAlex /help\n");
		// Eve's health drops only after Alex's command, so the kill must come from a delayed task,
		// which the server still runs before shutting down.
		assertTrue(out, out.contains("Eve < §bYou lack the permission §6oparmor.get\nEve < §cThe gods punish you for trying!\nEve: health 20.0\n"
				+ "Alex < Unknown command: help\nAlex: health 20.0\nEve: health 0.0\n"));
		assertFalse(out.contains("DIAMOND"));
	}

	@Test
	public void opdiaFromTheConsoleIsTurnedAway() throws Exception {
		assertTrue(run("console /opdia\n").contains("console < §c[This command can only be used in-game]\n"));
	}
}
