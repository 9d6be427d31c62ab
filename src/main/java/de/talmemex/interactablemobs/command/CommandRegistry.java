/*
 * Keeps one SilentMap that holds every command copied from the server's map and the plugin
 * manager's map. That map then replaces both fields, so commands registered later go into the map
 * the server dispatches from.
 */
package de.talmemex.interactablemobs.command;

import de.talmemex.interactablemobs.command.silent.SilentMap;

import java.lang.reflect.Field;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.SimpleCommandMap;

// Swaps the server's command maps for a silent one via reflection
public final class CommandRegistry {

	private static SilentMap map = new SilentMap();

	public static void setup() {
		try {
			// getDeclaredField looks only at the runtime class itself. Any reflection failure is
			// printed, and the original maps stay in place.
			final Field serverCommandMap = Bukkit.getServer().getClass().getDeclaredField("commandMap");
			final Field pluginManagerCommandMap = Bukkit.getPluginManager().getClass().getDeclaredField("commandMap");
			serverCommandMap.setAccessible(true);
			pluginManagerCommandMap.setAccessible(true);
			final SimpleCommandMap serverMap = (SimpleCommandMap) serverCommandMap.get(Bukkit.getServer());
			final SimpleCommandMap pluginManagerMap = (SimpleCommandMap) pluginManagerCommandMap.get(Bukkit.getPluginManager());
			// Existing commands are copied before the fields are replaced, so commands already
			// known to the server stay available.
			for (final Command command : serverMap.getCommands()) {
				map.register(command);
			}
			for (final Command command : pluginManagerMap.getCommands()) {
				map.register(command);
			}
			serverCommandMap.set(Bukkit.getServer(), map);
			pluginManagerCommandMap.set(Bukkit.getPluginManager(), map);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public static void register(Command command) {
		// Registers into the shared map with imobs as the fallback prefix. This only reaches the
		// server if setup succeeded first.
		map.register("imobs", command);
	}

}
