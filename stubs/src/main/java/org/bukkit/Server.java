// Stand-in for the Bukkit API: the server with its one world, command map, plug-ins, scheduler and messenger.
package org.bukkit;

import java.io.File;

import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private SimpleCommandMap commandMap = new SimpleCommandMap(this);
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final World world;

	public Server(File folder, World world) {
		File plugins = new File(folder, "plugins");
		plugins.mkdirs();
		this.pluginManager = new PluginManager(plugins, commandMap);
		this.world = world;
	}

	public synchronized boolean dispatchCommand(CommandSender sender, String commandLine) {
		try {
			if (commandMap.dispatch(sender, commandLine)) {
				return true;
			}
			sender.sendMessage("Unknown command.");
		} catch (CommandException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
		return false;
	}

	public SimpleCommandMap getCommandMap() {
		return commandMap;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	/**
	 * Matches the exact, case-sensitive name only. Bukkit's server also falls back to a
	 * case-insensitive prefix of an online player's name.
	 */
	public Player getPlayer(String name) {
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Player && ((Player) entity).getName().equals(name)) {
				return (Player) entity;
			}
		}
		return null;
	}

}
