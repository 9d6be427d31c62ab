// Stand-in for the Bukkit API: an entity of a world, with its id, place and name.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private static int lastId;

	private final int id = ++lastId;
	private final UUID uniqueId = UUID.randomUUID();
	private final EntityType type;
	private Location location;
	private volatile String customName;
	private boolean customNameVisible;
	private boolean silent;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location.clone();
	}

	public int getEntityId() {
		return id;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always moves the entity and returns true. Bukkit can refuse, for example for an entity that
	 * carries passengers.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void remove() {
		getWorld().getEntities().remove(this);
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		this.customNameVisible = flag;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean flag) {
		this.silent = flag;
	}

}
