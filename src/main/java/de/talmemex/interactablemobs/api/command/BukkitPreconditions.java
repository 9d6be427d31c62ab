/*
 * Guards used by command handlers. When its condition fails, each check sends the given error
 * lines to the sender and throws SilentException, so the rest of the handler does not run.
 */
package de.talmemex.interactablemobs.api.command;

import de.talmemex.interactablemobs.command.silent.SilentException;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BukkitPreconditions {

	public static void check(boolean expression, CommandSender commandSender, String... error) {
		if (!expression) {
			commandSender.sendMessage(error);
			throw new SilentException();
		}
	}

	public static void permission(String permission, CommandSender commandSender, String... error) {
		if (!commandSender.hasPermission(permission)) {
			commandSender.sendMessage(error);
			throw new SilentException();
		}
	}

	public static void player(CommandSender commandSender, String... error) {
		if (!(commandSender instanceof Player)) {
			commandSender.sendMessage(error);
			throw new SilentException();
		}
	}

}
