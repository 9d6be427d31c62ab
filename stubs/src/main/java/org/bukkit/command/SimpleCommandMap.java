// Stand-in for the Bukkit API: the server's commands by label, and their dispatch.
package org.bukkit.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;

public class SimpleCommandMap {

	protected final Map<String, Command> knownCommands = new HashMap<>();

	/**
	 * Ignores the server and starts empty. Bukkit's map starts with default commands such as
	 * version and plugins.
	 */
	public SimpleCommandMap(Server server) {
	}

	public void register(String fallbackPrefix, Command command) {
		knownCommands.put(command.getName().toLowerCase(), command);
		knownCommands.put(fallbackPrefix + ":" + command.getName().toLowerCase(), command);
	}

	public Collection<Command> getCommands() {
		return knownCommands.values();
	}

	public boolean dispatch(CommandSender sender, String commandLine) throws CommandException {
		String[] args = commandLine.split(" ");
		Command target = knownCommands.get(args[0].toLowerCase());
		if (target == null) {
			return false;
		}
		try {
			target.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		} catch (Throwable t) {
			throw new CommandException("Unhandled exception executing '" + commandLine + "'", t);
		}
		return true;
	}

}
