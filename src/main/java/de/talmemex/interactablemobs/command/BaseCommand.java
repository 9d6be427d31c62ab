/*
 * Handles the imobs command for players that have the imobs.use permission. With no arguments it
 * lists the subcommands. With one argument it shows the plugin version or the player's facing
 * direction. With two arguments it adds, removes or respawns a named mob through SpawnCommander.
 */
package de.talmemex.interactablemobs.command;

import com.google.common.collect.Lists;

import de.talmemex.interactablemobs.InteractableMobsPlugin;
import de.talmemex.interactablemobs.api.command.BukkitPreconditions;
import de.talmemex.interactablemobs.mob.SpawnCommander;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand extends Command {

	public BaseCommand() {
		// The arguments are the name, description, usage message shown for unknown subcommands,
		// and an empty alias list.
		super("imobs", "The command for interacting with mobs.", ChatColor.RED + "This is not the right way to enter the command.", Lists.newArrayList());
	}

	@Override
	public boolean execute(CommandSender commandSender, String label, String[] args) {
		// The player check runs before the permission check, so the cast to Player below cannot
		// fail.
		BukkitPreconditions.player(commandSender, ChatColor.RED + "Only players are allowed to use this command.");
		BukkitPreconditions.permission("imobs.use", commandSender, ChatColor.RED + "You are not permitted to use this command.");
		final Player player = (Player) commandSender;
		if (args.length == 0) {
			player.sendMessage(new String[] { ChatColor.AQUA + "IMobs: " + ChatColor.RESET + "Shows an overview of commands.", ChatColor.AQUA + "IMobs VERSION: " + ChatColor.RESET + "Shows current version.", ChatColor.AQUA + "IMobs ADD <Name>: " + ChatColor.RESET + "Adds a mob.", ChatColor.AQUA + "IMobs REMOVE <Name>: " + ChatColor.RESET + "Removes a mob.", ChatColor.AQUA + "IMobs RESPAWN <Name>: " + ChatColor.RESET + "Respawns a mob." });
		} else if (args.length == 1) {
			if (args[0].equalsIgnoreCase("version")) {
				player.sendMessage(ChatColor.AQUA + "Plugin:" + ChatColor.RESET + " Running version " + InteractableMobsPlugin.getInstance().getDescription().getVersion() + ".");
			} else {
				// Any other single argument sends the serialized direction vector the player is
				// looking in.
				player.sendMessage(player.getLocation().getDirection().serialize().toString());
			}
		} else if (args.length == 2) {
			if (args[0].equalsIgnoreCase("add")) {
				// Names are normalized to lowercase with a capital first letter, so "ZOMBIE" and
				// "zombie" both become "Zombie". That key is used both for the registry and for
				// the mob's file name.
				BukkitPreconditions.check(!SpawnCommander.exists(StringUtils.capitalize(args[1].toLowerCase())), commandSender, ChatColor.RED + "A mob with this name already exists.");
				SpawnCommander.createMob(StringUtils.capitalize(args[1].toLowerCase()), player.getWorld(), player.getLocation());
				player.sendMessage(ChatColor.AQUA + "IMobs: " + ChatColor.RESET + "The mob has been added.");
			} else if (args[0].equalsIgnoreCase("remove")) {
				// Remove and respawn both require the mob to be registered, because SpawnCommander
				// reads the mob from its map without a null check.
				BukkitPreconditions.check(SpawnCommander.exists(StringUtils.capitalize(args[1].toLowerCase())), commandSender, ChatColor.RED + "A mob with this name does not exist.");
				SpawnCommander.deleteMob(StringUtils.capitalize(args[1].toLowerCase()));
				player.sendMessage(ChatColor.AQUA + "IMobs: " + ChatColor.RESET + "The mob has been removed.");
			} else if (args[0].equalsIgnoreCase("respawn")) {
				BukkitPreconditions.check(SpawnCommander.exists(StringUtils.capitalize(args[1].toLowerCase())), commandSender, ChatColor.RED + "A mob with this name does not exist.");
				SpawnCommander.respawnMob(StringUtils.capitalize(args[1].toLowerCase()));
				player.sendMessage(ChatColor.AQUA + "IMobs: " + ChatColor.RESET + "The mob has been respawned.");
			} else {
				// Two arguments with an unknown first word send the usage message given in the
				// constructor.
				player.sendMessage(usageMessage);
			}
		}
		// The result is always false, and a call with more than two arguments sends nothing.
		return false;
	}

}
