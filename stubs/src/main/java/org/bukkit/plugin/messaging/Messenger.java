// Stand-in for the Bukkit API: the plugin message channels that plug-ins have registered.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Set<String> outgoing = new HashSet<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getDescription().getName() + " " + channel);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getDescription().getName() + " " + channel);
	}

}
