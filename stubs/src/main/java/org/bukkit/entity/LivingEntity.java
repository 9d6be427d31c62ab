// Stand-in for the Bukkit API: a mob, with the flags that keep it in place.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	private boolean ai = true;
	private boolean canPickupItems = true;
	private boolean removeWhenFarAway = true;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	/**
	 * Fixed per type here; Bukkit's eye height also follows pose and size.
	 */
	public double getEyeHeight() {
		return getType().eyeHeight;
	}

	public boolean hasAI() {
		return ai;
	}

	public void setAI(boolean ai) {
		this.ai = ai;
	}

	public boolean getCanPickupItems() {
		return canPickupItems;
	}

	public void setCanPickupItems(boolean pickup) {
		this.canPickupItems = pickup;
	}

	public boolean getRemoveWhenFarAway() {
		return removeWhenFarAway;
	}

	public void setRemoveWhenFarAway(boolean remove) {
		this.removeWhenFarAway = remove;
	}

}
