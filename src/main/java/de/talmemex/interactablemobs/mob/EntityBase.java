/*
 * Base for spawnable mobs that holds the live Bukkit entity, which subclasses assign when they
 * spawn it.
 */
package de.talmemex.interactablemobs.mob;

import org.bukkit.entity.LivingEntity;

public abstract class EntityBase implements Spawnable {

	protected LivingEntity entity;

	public LivingEntity getEntity() {
		return entity;
	}

	public void setEntity(LivingEntity entity) {
		this.entity = entity;
	}

}
