/*
 * Keeps the live mobs in a map keyed by normalized name and pairs each change to the map with
 * spawning or despawning. The .yml files in MOB_FOLDER are what persists between restarts.
 */
package de.talmemex.interactablemobs.mob;

import com.google.common.collect.Maps;

import de.talmemex.interactablemobs.InteractableMobsPlugin;

import java.io.File;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;

public final class SpawnCommander {

	/**
	 * Evaluated when the class first loads, through getInstance, so the plugin must already be
	 * registered under its name.
	 */
	public static final File MOB_FOLDER = new File(InteractableMobsPlugin.getInstance().getDataFolder(), "mobs");
	private static Map<String, InteractableMob> mobs = Maps.newHashMap();

	public static boolean exists(String name) {
		return mobs.containsKey(name);
	}

	public static void respawnMob(String name) {
		InteractableMob oldMob = mobs.get(name);
		oldMob.despawn();
		mobs.remove(name);
		// Passing null works because the file still exists. Its configuration is reread from disk,
		// so edits to the file take effect on respawn.
		InteractableMob newMob = new InteractableMob(name, null, null);
		newMob.spawn();
		mobs.put(name, newMob);
	}

	public static void deleteMob(String name) {
		InteractableMob mob = mobs.get(name);
		mob.despawn();
		// The mob is despawned before its file is deleted and before its map entry is dropped.
		mob.getConfiguration().delete();
		mobs.remove(name);
	}

	public static void createMob(String name, World world, Location location) {
		InteractableMob mob = new InteractableMob(name, world, location);
		mob.spawn();
		mobs.put(name, mob);
	}

	public static void spawnMobs() {
		for (File file : MOB_FOLDER.listFiles()) {
			String name = file.getName();
			// Strips the last extension, so "Zombie.yml" gives "Zombie".
			String realName = name.substring(0, name.lastIndexOf("."));
			mobs.put(realName, new InteractableMob(realName, null, null));
			mobs.get(realName).spawn();
		}
	}

	public static void despawnMobs() {
		// Entries stay in the map after despawning; this is only called on disable.
		for (InteractableMob mob : mobs.values()) {
			mob.despawn();
		}
	}

}
