// Stand-in for the Bukkit API: an armor stand, as the plug-in uses one to show a name.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends LivingEntity {

	private boolean small;
	private boolean gravity = true;
	private boolean visible = true;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	public boolean hasGravity() {
		return gravity;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

}
