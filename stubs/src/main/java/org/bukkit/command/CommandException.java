// Stand-in for the Bukkit API: whatever a command threw, wrapped by the command map.
package org.bukkit.command;

@SuppressWarnings("serial")
public class CommandException extends RuntimeException {

	public CommandException(String message, Throwable cause) {
		super(message, cause);
	}

}
