/*
 * Drives the plug-in end to end: start boots a server through Console.start in a temporary folder
 * once for the whole class. Each test then sends commands or fires events as Operator or Visitor
 * and checks what gets printed or what the world holds. Output is read by swapping System.out,
 * because players and the console print their messages there. All tests share one server, one
 * world and the one mob name Skel, so removeSkel clears that mob and moves Operator back to spawn
 * after each test. Most scenarios come from skel, which edits the mob's YAML file and respawns it.
 */
package de.talmemex.interactablemobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.talmemex.interactablemobs.api.config.Configuration;
import de.talmemex.interactablemobs.api.config.ConfigurationProvider;
import de.talmemex.interactablemobs.command.silent.SilentMap;
import de.talmemex.interactablemobs.mob.SpawnCommander;
import de.talmemex.interactablemobs.mob.action.Actions;
import de.talmemex.interactablemobs.mob.action.MobAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class InteractableMobsPluginTest {

	private static File folder;
	private static World world;
	private static Player operator;
	private static Player visitor;

	@BeforeAll
	static void start() throws Exception {
		folder = Files.createTempDirectory("server").toFile();
		Console.start(folder);
		world = Bukkit.getWorld("world");
		operator = Bukkit.getServer().getPlayer("Operator");
		visitor = Bukkit.getServer().getPlayer("Visitor");
	}

	@AfterEach
	void removeSkel() {
		if (SpawnCommander.exists("Skel")) {
			SpawnCommander.deleteMob("Skel");
		}
		// add places the mob at the player's location, and some tests move Operator, so later
		// tests need the fixed spawn point to start from.
		operator.teleport(world.getSpawnLocation());
	}

	private static String output(Runnable action) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer at once. Restoring in finally keeps
		// System.out working even when the action throws.
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static String command(CommandSender sender, String line) {
		// The boolean from dispatchCommand is dropped. Results are judged only by the printed
		// text, which includes the server's own "Unknown command." and internal-error lines.
		return output(() -> Bukkit.getServer().dispatchCommand(sender, line));
	}

	private static String hit(Entity damager, Entity mob) {
		return output(() -> Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(damager, mob)));
	}

	/**
	 * The mob as the server reads it back after its chunk reloads: another object with an equal id.
	 */
	private static Entity reloaded(Entity mob) {
		// Made with the constructor rather than spawnEntity, so this entity is not in the world's
		// list and entity() still finds the original. Its UUID is equal to the mob's but a
		// separate object, so passing tests show that the plug-in matches mobs by id value.
		return new LivingEntity(mob.getType(), mob.getLocation()) {
			@Override
			public UUID getUniqueId() {
				return UUID.fromString(mob.getUniqueId().toString());
			}
		};
	}

	private static LivingEntity entity(EntityType type) {
		// reduce keeps the last match, and the world's list is in order of addition, so after a
		// respawn this picks the newest entity of that type. Returns null when there is none.
		return (LivingEntity) world.getEntities().stream().filter(entity -> entity.getType() == type).reduce((first, second) -> second).orElse(null);
	}

	/**
	 * Adds the mob Skel, then writes the given keys and values into its file and respawns it.
	 */
	private static LivingEntity skel(Object... entries) {
		// The result is not checked. A second skel call in one test therefore still edits the
		// existing file, even though add reports that the name is taken.
		command(operator, "imobs add Skel");
		final Configuration config = new Configuration(new File(SpawnCommander.MOB_FOLDER, "Skel.yml"));
		ConfigurationProvider.load(config);
		// Entries are key and value pairs: skel("type", "ZOMBIE", "silent", false) sets type to
		// ZOMBIE and silent to false. An odd count throws ArrayIndexOutOfBoundsException on the
		// last key.
		for (int i = 0; i < entries.length; i += 2) {
			config.set((String) entries[i], entries[i + 1]);
		}
		ConfigurationProvider.save(config);
		assertTrue(command(operator, "imobs respawn Skel").contains("The mob has been respawned."));
		return entity(EntityType.valueOf(config.getString("type")));
	}

	@Test
	void startMakesTheMobFolderSwapsTheCommandMapAndRegistersTheChannel() {
		// Checks four effects of start: the mob folder under plugins, the SilentMap in place of
		// the server's map, the server's own commands still reachable through that map, and the
		// BungeeCord channel.
		assertTrue(new File(folder, "plugins/InteractableMobs/mobs").isDirectory());
		assertTrue(Bukkit.getServer().getCommandMap() instanceof SilentMap);
		assertTrue(command(new Console(), "entities").contains("PLAYER"));
		assertTrue(Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(InteractableMobsPlugin.getInstance(), "BungeeCord"));
	}

	@Test
	void overviewShowsFiveLines() {
		final String overview = command(operator, "imobs");
		assertEquals(5, overview.lines().count());
		assertTrue(overview.contains("IMobs ADD <Name>: "));
	}

	@Test
	void versionComesFromPluginYml() {
		// Upper-case VERSION checks that sub-command words match regardless of case.
		assertTrue(command(operator, "imobs VERSION").contains("Running version 1.0."));
	}

	@Test
	void anyOtherWordShowsTheFacingDirection() {
		operator.teleport(new Location(world, 0, 64, 0, 90, 0));
		// With yaw 90 and pitch 0, getDirection gives x = -sin 90° = -1.0 and y = -sin 0 = -0.0. z
		// = cos 90° is about 6.1e-17 in doubles, not 0, so the check stops before z's value.
		assertTrue(command(operator, "imobs look").startsWith("[Operator] {x=-1.0, y=-0.0, z="));
	}

	@Test
	void addWritesTheDefaultsAndSpawnsAStillMobWithItsTag() {
		// Mixed-case sKeL is saved as Skel.yml, and the later SKEL shows that the duplicate check
		// also ignores case.
		assertTrue(command(operator, "imobs add sKeL").contains("The mob has been added."));
		final Configuration config = new Configuration(new File(SpawnCommander.MOB_FOLDER, "Skel.yml"));
		ConfigurationProvider.load(config);
		// The exact key order can be asserted because SnakeYAML reads mappings into a
		// LinkedHashMap and Configuration keeps insertion order.
		assertEquals(List.of("name", "visible", "animated", "speed", "world", "direction", "location", "type", "action", "data", "silent"), new ArrayList<>(config.getValues().keySet()));
		assertEquals(List.of("Edit Me"), config.get("name"));
		assertEquals("message", config.getString("action"));
		assertEquals(Actions.MESSAGE.getSampleData(), config.get("data"));
		final LivingEntity skeleton = entity(EntityType.SKELETON);
		// Compared through serialize because Location here has no equals of its own.
		assertEquals(operator.getLocation().serialize(), skeleton.getLocation().serialize());
		assertFalse(skeleton.hasAI());
		assertTrue(skeleton.isSilent());
		assertFalse(skeleton.getCanPickupItems());
		assertFalse(skeleton.getRemoveWhenFarAway());
		final ArmorStand stand = (ArmorStand) entity(EntityType.ARMOR_STAND);
		assertEquals("Edit Me", stand.getCustomName());
		assertTrue(stand.getLocation().getY() > skeleton.getLocation().getY());
		assertEquals("[Operator] \u00A7cA mob with this name already exists.\n", command(operator, "imobs add SKEL"));
	}

	@Test
	void removeTakesTheMobItsTagAndItsFile() {
		skel();
		assertTrue(command(operator, "imobs remove SKEL").contains("The mob has been removed."));
		assertNull(entity(EntityType.SKELETON));
		assertNull(entity(EntityType.ARMOR_STAND));
		assertFalse(new File(SpawnCommander.MOB_FOLDER, "Skel.yml").exists());
		assertTrue(command(operator, "imobs remove Skel").contains("A mob with this name does not exist."));
	}

	@Test
	void respawnReadsTheEditedFile() {
		final LivingEntity zombie = skel("type", "ZOMBIE", "name", List.of("&aOne", "Two"), "silent", false);
		assertNull(entity(EntityType.SKELETON));
		assertFalse(zombie.isSilent());
		assertEquals("\u00A7aOne", entity(EntityType.ARMOR_STAND).getCustomName());
		assertTrue(command(operator, "imobs respawn Nobody").contains("A mob with this name does not exist."));
	}

	@Test
	void wrongSubCommandShowsTheUsageInRed() {
		assertEquals("[Operator] \u00A7cThis is not the right way to enter the command.\n", command(operator, "imobs foo bar"));
	}

	@Test
	void checksRefuseTheConsoleThenWhoLacksPermissionQuietly() {
		assertEquals("[console] \u00A7cOnly players are allowed to use this command.\n", command(new Console(), "imobs"));
		// Comparing the whole output proves that only the red refusal is printed, with no
		// internal-error line after it. The console is refused even though its hasPermission is
		// always true.
		assertEquals("[Visitor] \u00A7cYou are not permitted to use this command.\n", command(visitor, "imobs"));
	}

	@Test
	void onlyTheMobCannotBeHurt() {
		final LivingEntity skeleton = skel();
		final EntityDamageEvent mobDamage = new EntityDamageEvent(skeleton);
		// A hit on a reloaded copy with an equal id must be cancelled like a hit on the mob
		// itself, while players stay vulnerable.
		final EntityDamageEvent reloadedDamage = new EntityDamageEvent(reloaded(skeleton));
		final EntityDamageEvent visitorDamage = new EntityDamageEvent(visitor);
		Bukkit.getPluginManager().callEvent(mobDamage);
		Bukkit.getPluginManager().callEvent(reloadedDamage);
		Bukkit.getPluginManager().callEvent(visitorDamage);
		assertTrue(mobDamage.isCancelled());
		assertTrue(reloadedDamage.isCancelled());
		assertFalse(visitorDamage.isCancelled());
	}

	@Test
	void messageActionSendsEachLineInColourToTheHittingPlayerOnly() {
		final LivingEntity skeleton = skel("data", List.of("&aHello", "Two"));
		assertEquals("[Operator] \u00A7aHello\n[Operator] Two\n", hit(operator, skeleton));
		assertEquals("[Operator] \u00A7aHello\n[Operator] Two\n", hit(operator, reloaded(skeleton)));
		// An armor stand as the damager prints nothing, so only hits by players trigger the
		// action.
		assertEquals("", hit(entity(EntityType.ARMOR_STAND), skeleton));
	}

	@Test
	void commandActionPerformsTheFirstEntry() {
		final LivingEntity skeleton = skel("action", "command", "data", List.of("imobs version"));
		assertTrue(hit(operator, skeleton).contains("Running version 1.0."));
	}

	@Test
	void serverActionSendsConnectOnTheBungeeCordChannel() {
		final LivingEntity skeleton = skel("action", "server", "data", List.of("lobby"));
		// Player.sendPluginMessage prints each UTF string of the payload, so "Connect lobby" means
		// the plug-in wrote the two strings Connect and lobby.
		assertEquals("[Operator] plugin message BungeeCord: Connect lobby\n", hit(operator, skeleton));
	}

	@Test
	void teleportActionMovesThePlayer() {
		final Location target = new Location(world, 10, 70, -5, 90, 0);
		hit(operator, skel("action", "teleport", "data", target.serialize()));
		assertEquals(target.serialize(), operator.getLocation().serialize());
	}

	@Test
	void tagShowsTheNameLinesInTurnAndNoneWhenNotVisible() throws InterruptedException {
		skel("name", List.of("A", "B"), "animated", true, "speed", 2);
		final Set<String> shown = new HashSet<>();
		// Twenty samples taken 25 ms apart span about half a second, and both lines must show
		// within that span at speed 2.
		for (int i = 0; i < 20; i++) {
			shown.add(entity(EntityType.ARMOR_STAND).getCustomName());
			Thread.sleep(25);
		}
		assertEquals(Set.of("A", "B"), shown);
		// The name is already taken, so this call edits the existing Skel file. With visible
		// false, no armor stand is left after the respawn.
		skel("visible", false);
		assertNull(entity(EntityType.ARMOR_STAND));
	}

	@Test
	void stopRemovesTheMobsAndStartSpawnsThemAgain() throws Exception {
		skel();
		command(new Console(), "stop");
		assertNull(entity(EntityType.SKELETON));
		assertNull(entity(EntityType.ARMOR_STAND));
		// stop disables plug-ins and cancels scheduled tasks. loadPlugin then starts the plug-in
		// again, and the mob comes back from its saved file.
		Bukkit.getPluginManager().loadPlugin();
		assertTrue(entity(EntityType.SKELETON) != null);
		assertEquals("Edit Me", entity(EntityType.ARMOR_STAND).getCustomName());
	}

	@Test
	void actionsOfOtherPluginsAreFoundAndPerformed() {
		final MobAction wave = new MobAction("wave", List.of()) {
			@Override
			public void perform(Player player, Object data) {
				player.sendMessage("waved at " + data);
			}
		};
		Actions.values().add(wave);
		// Adding to the list from Actions.values registers the action, and lookup ignores case.
		// The file says Wave and is found as WAVE, and the data prints as [hand] because the YAML
		// list itself is passed.
		assertSame(wave, Actions.valueOf("WAVE"));
		assertEquals("[Operator] waved at [hand]\n", hit(operator, skel("action", "Wave", "data", List.of("hand"))));
	}

	@Test
	void nameThatLeavesTheMobFolderIsRefused() {
		assertTrue(command(operator, "imobs add ../config").contains("An internal error occurred"));
		// A name with ../ must fail as an internal error and leave no config.yml in the folder
		// above mobs.
		assertFalse(new File(SpawnCommander.MOB_FOLDER.getParentFile(), "config.yml").exists());
	}

}
