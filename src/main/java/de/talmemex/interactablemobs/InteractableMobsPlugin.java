/*
 * Sets up the plugin on enable: it creates the data and mob folders, installs the silent command
 * map, registers the imobs command and spawns each mob stored on disk. On disable it despawns the
 * mobs it spawned.
 */
package de.talmemex.interactablemobs;

import de.talmemex.interactablemobs.command.BaseCommand;
import de.talmemex.interactablemobs.command.CommandRegistry;
import de.talmemex.interactablemobs.mob.SpawnCommander;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class InteractableMobsPlugin extends JavaPlugin {

	@Override
	public void onEnable() {
		getDataFolder().mkdir();
		// The mob folder has to exist before spawnMobs lists its files below.
		SpawnCommander.MOB_FOLDER.mkdir();
		CommandRegistry.setup();
		CommandRegistry.register(new BaseCommand());
		SpawnCommander.spawnMobs();
		// Register the BungeeCord channel
		Bukkit.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
	}

	@Override
	public void onDisable() {
		SpawnCommander.despawnMobs();
	}

	public static Plugin getInstance() {
		return Bukkit.getPluginManager().getPlugin("InteractableMobs");
	}

}
