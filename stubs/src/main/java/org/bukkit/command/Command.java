// Stand-in for the Bukkit API: a command that a command map dispatches to.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	private final String name;
	protected String usageMessage;

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.usageMessage = usageMessage;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

}
