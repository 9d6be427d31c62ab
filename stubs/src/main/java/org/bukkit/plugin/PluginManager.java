// Stand-in for the Bukkit API: loads, enables and disables plug-ins, and passes events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final File pluginsFolder;
	private SimpleCommandMap commandMap;
	private final Map<String, Plugin> plugins = new HashMap<>();

	public PluginManager(File pluginsFolder, SimpleCommandMap commandMap) {
		this.pluginsFolder = pluginsFolder;
		this.commandMap = commandMap;
	}

	public void loadPlugin() throws IOException, ReflectiveOperationException {
		// Reads the classpath's plugin.yml and enables the plug-in at once, unlike Bukkit's
		// loadPlugin(File), which does not enable it.
		try (InputStream stream = PluginManager.class.getResourceAsStream("/plugin.yml")) {
			PluginDescriptionFile description = new PluginDescriptionFile(stream);
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(description, new File(pluginsFolder, description.getName()));
			plugins.put(description.getName(), plugin);
			plugin.onEnable();
		}
	}

	public void disablePlugins() {
		for (Plugin plugin : plugins.values()) {
			plugin.onDisable();
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// The plugin argument is ignored here, unlike Bukkit, which requires it to be enabled.
		HandlerList.register(listener);
	}

	public void callEvent(Event event) {
		HandlerList.call(event);
	}

}
