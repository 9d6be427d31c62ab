// Stand-in for the Bukkit API: a player, who reads messages on standard output and types commands.
package org.bukkit.entity;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Player extends LivingEntity implements CommandSender {

	private final String name;
	private final boolean op;

	public Player(String name, boolean op, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Ignores the permission name. Bukkit also grants non-operators permissions that default
		// to true or are assigned to them.
		return op;
	}

	public boolean performCommand(String command) {
		return Bukkit.getServer().dispatchCommand(this, command);
	}

	/**
	 * Prints each UTF string instead of sending the bytes on to the client.
	 */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered by " + source);
		}
		ByteArrayInputStream bytes = new ByteArrayInputStream(message);
		ByteArrayDataInput in = ByteStreams.newDataInput(bytes);
		StringBuilder text = new StringBuilder("[" + name + "] plugin message " + channel + ":");
		while (bytes.available() > 0) {
			text.append(' ').append(in.readUTF());
		}
		System.out.println(text);
	}

}
