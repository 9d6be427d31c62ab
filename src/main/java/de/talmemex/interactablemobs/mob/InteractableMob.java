/*
 * Backs one mob with a YAML file in the mob folder. The constructor loads that file or writes one
 * with default settings, and the getters read each setting back from the loaded configuration.
 * spawn creates a living entity from these settings, with AI off and no despawning when far away,
 * plus a Tag when the name is visible. While spawned, the instance is a registered listener that
 * cancels damage to its entity and runs the configured action when a player hits it. despawn
 * removes the tag, the entity and the listener.
 */
package de.talmemex.interactablemobs.mob;

import com.google.common.collect.Lists;

import de.talmemex.interactablemobs.InteractableMobsPlugin;
import de.talmemex.interactablemobs.api.config.Configuration;
import de.talmemex.interactablemobs.api.config.ConfigurationProvider;
import de.talmemex.interactablemobs.mob.action.Actions;
import de.talmemex.interactablemobs.mob.action.MobAction;
import de.talmemex.interactablemobs.mob.tag.Tag;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.util.Vector;

public class InteractableMob extends EntityBase implements Listener {

	private Tag tag;
	private Configuration config;

	/**
	 * world and location are read only when no file exists yet. SpawnCommander passes null for
	 * both when reloading, which works only because the file is already there.
	 */
	public InteractableMob(String name, World world, Location location) {
		config = new Configuration(mobFile(name));
		if (config.exists()) {
			ConfigurationProvider.load(config);
		} else {
			// Create one with the default data
			config.set("name", Lists.newArrayList("Edit Me"));
			config.set("visible", true);
			config.set("animated", false);
			config.set("speed", 10);
			config.set("world", world.getName());
			config.set("direction", location.getDirection().serialize());
			config.set("location", location.serialize());
			config.set("type", EntityType.SKELETON.toString());
			config.set("action", Actions.MESSAGE.getName());
			config.set("data", Actions.MESSAGE.getSampleData());
			config.set("silent", true);
			ConfigurationProvider.save(config);
		}
	}

	/**
	 * Resolves name.yml inside the mob folder and rejects any name whose canonical path leaves
	 * that folder. For example, "../x" resolves to x.yml in the data folder and throws
	 * IllegalArgumentException.
	 */
	private static File mobFile(String name) {
		final File file = new File(SpawnCommander.MOB_FOLDER, name + ".yml");
		try {
			if (!file.getCanonicalFile().toPath().startsWith(SpawnCommander.MOB_FOLDER.getCanonicalFile().toPath())) {
				throw new IllegalArgumentException("Invalid mob name: " + name);
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Invalid mob name: " + name, e);
		}
		return file;
	}

	@SuppressWarnings("unchecked")
	public List<String> getName() {
		return (List<String>) config.get("name");
	}

	public World getWorld() {
		return Bukkit.getWorld(config.getString("world"));
	}

	@SuppressWarnings("unchecked")
	public Vector getDirection() {
		return Vector.deserialize((Map<String, Object>) config.get("direction"));
	}

	@SuppressWarnings("unchecked")
	public Location getLocation() {
		return Location.deserialize((Map<String, Object>) config.get("location"));
	}

	public EntityType getType() {
		return EntityType.valueOf(config.getString("type"));
	}

	/**
	 * Speed is stored as an int and widened to long.
	 */
	public long getSpeed() {
		return config.getInteger("speed");
	}

	public MobAction getAction() {
		return Actions.valueOf(config.getString("action"));
	}

	public Configuration getConfiguration() {
		return config;
	}

	public Object getData() {
		return config.get("data");
	}

	public boolean isSilent() {
		return config.getBoolean("silent");
	}

	public boolean isNameVisible() {
		return config.getBoolean("visible");
	}

	public boolean isNameAnimated() {
		return config.getBoolean("animated");
	}

	@Override
	public void spawn() {
		// World, location and type are read from the configuration at each spawn. If the saved
		// world is not loaded, getWorld returns null.
		entity = (LivingEntity) getWorld().spawnEntity(getLocation(), getType());
		entity.setAI(false);
		entity.setSilent(isSilent());
		entity.setCanPickupItems(false);
		entity.setRemoveWhenFarAway(false);
		// The saved location is teleported to with the saved facing direction applied.
		entity.teleport(getLocation().setDirection(getDirection()));
		if (isNameVisible()) {
			tag = new Tag(this);
			tag.spawn();
		}
		// The listener is registered on each spawn and unregistered in despawn, so a respawn does
		// not leave two handlers behind.
		Bukkit.getPluginManager().registerEvents(this, InteractableMobsPlugin.getInstance());
	}

	@Override
	public void despawn() {
		// tag is only created in spawn when the name is visible, so despawn must follow a spawn
		// made with the same setting.
		if (isNameVisible()) {
			tag.despawn();
		}
		entity.remove();
		HandlerList.unregisterAll(this);
	}

	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		// Handlers receive damage events for every entity on the server, so only events whose UUID
		// matches this mob's entity are cancelled.
		if (event.getEntity().getUniqueId().equals(entity.getUniqueId())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onInteract(EntityDamageByEntityEvent event) {
		// A hit by an entity also fires onDamage, which cancels it. This handler still runs
		// because ignoreCancelled defaults to false.
		if (event.getDamager() instanceof Player) {
			if (event.getEntity().getUniqueId().equals(entity.getUniqueId())) {
				getAction().perform((Player) event.getDamager(), getData());
			}
		}
	}

}
