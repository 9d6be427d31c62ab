// Stand-in for the Bukkit API: a world that holds its entities and spawns new ones.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class World {

	private final String name;
	private final Location spawn;
	private final List<Entity> entities = new CopyOnWriteArrayList<>();

	public World(String name, double spawnX, double spawnY, double spawnZ) {
		this.name = name;
		this.spawn = new Location(this, spawnX, spawnY, spawnZ, 0, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	/**
	 * Returns the live list, so adding to it places an entity. Bukkit returns a copy instead.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new LivingEntity(type, location);
		entities.add(entity);
		return entity;
	}

}
