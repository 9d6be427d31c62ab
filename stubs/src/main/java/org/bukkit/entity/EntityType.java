// Stand-in for the Bukkit API: the kinds of entity, each with its eye height.
package org.bukkit.entity;

public enum EntityType {

	SKELETON(1.74), ZOMBIE(1.74), VILLAGER(1.62), CREEPER(1.445), PIG(0.7875), ARMOR_STAND(1.7775), PLAYER(1.62);

	final double eyeHeight;

	EntityType(double eyeHeight) {
		this.eyeHeight = eyeHeight;
	}

}
