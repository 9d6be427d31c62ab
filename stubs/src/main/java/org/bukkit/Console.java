// Stand-in for the Minecraft server's console: starts the server and the plug-in, then dispatches each line of standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Console implements CommandSender {

	private static boolean running;

	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (running && (line = in.readLine()) != null) {
			Bukkit.getServer().dispatchCommand(new Console(), line);
		}
		if (running) {
			Bukkit.getServer().dispatchCommand(new Console(), "stop");
		}
	}

	public static void start(File folder) throws Exception {
		World world = new World("world", 0.5, 64, 0.5);
		Server server = new Server(folder, world);
		Bukkit.setServer(server);
		world.getEntities().add(new Player("Operator", true, world.getSpawnLocation()));
		world.getEntities().add(new Player("Visitor", false, world.getSpawnLocation()));
		for (String name : new String[] { "chat", "hit", "tp", "entities", "stop" }) {
			server.getCommandMap().register("minecraft", new ServerCommand(name));
		}
		running = true;
		server.getPluginManager().loadPlugin();
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[console] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Grants any permission name. Bukkit's console sender is an operator, so it still lacks
		// permissions whose default is false.
		return true;
	}

	private static class ServerCommand extends Command {

		ServerCommand(String name) {
			super(name, "A command of the server.", "", List.of());
		}

		@Override
		public boolean execute(CommandSender sender, String label, String[] args) {
			Server server = Bukkit.getServer();
			World world = server.getWorld("world");
			try {
				switch (getName()) {
				case "chat":
					player(args[0]).performCommand(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
					break;
				case "hit":
					EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(player(args[0]), world.getEntities().stream()
							.filter(entity -> entity.getEntityId() == Integer.parseInt(args[1])).findFirst()
							.orElseThrow(() -> new IllegalArgumentException("No entity " + args[1] + ".")));
					server.getPluginManager().callEvent(event);
					sender.sendMessage("The hit was " + (event.isCancelled() ? "cancelled." : "not cancelled."));
					break;
				case "tp":
					player(args[0]).teleport(new Location(world, Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5])));
					break;
				case "entities":
					for (Entity entity : world.getEntities()) {
						sender.sendMessage(describe(entity));
					}
					break;
				default:
					server.getPluginManager().disablePlugins();
					server.getScheduler().cancelAllTasks();
					running = false;
				}
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				sender.sendMessage("Wrong line: " + e.getMessage());
			}
			return true;
		}

	}

	private static Player player(String name) {
		Player player = Bukkit.getServer().getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + ".");
		}
		return player;
	}

	private static String describe(Entity entity) {
		Location location = entity.getLocation();
		String line = entity.getEntityId() + " " + entity.getType() + " " + location.getX() + " " + location.getY() + " " + location.getZ() + " " + location.getYaw() + " " + location.getPitch()
				+ " name=" + entity.getCustomName() + " shown=" + entity.isCustomNameVisible() + " silent=" + entity.isSilent();
		LivingEntity living = (LivingEntity) entity;
		line += " ai=" + living.hasAI() + " pickup=" + living.getCanPickupItems() + " removeWhenFarAway=" + living.getRemoveWhenFarAway();
		if (entity instanceof ArmorStand) {
			ArmorStand stand = (ArmorStand) entity;
			line += " small=" + stand.isSmall() + " gravity=" + stand.hasGravity() + " visible=" + stand.isVisible();
		}
		return line;
	}

}
