package de.talmemex.interactablemobs.command.silent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;

/**
 * A command map that ends a command quietly when it throws a SilentException, since the sender has
 * already been told.
 */
public class SilentMap extends SimpleCommandMap {

	public SilentMap() {
		super(Bukkit.getServer());
	}

	/**
	 * Takes a command of another map under its own name.
	 */
	public void register(Command command) {
		knownCommands.put(command.getName().toLowerCase(), command);
	}

	@Override
	public boolean dispatch(CommandSender sender, String commandLine) throws CommandException {
		try {
			return super.dispatch(sender, commandLine);
		} catch (final CommandException e) {
			if (e.getCause() instanceof SilentException) {
				return true;
			}
			throw e;
		}
	}

}
