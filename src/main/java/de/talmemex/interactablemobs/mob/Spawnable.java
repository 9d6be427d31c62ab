/*
 * Contract for objects that can be placed in the world and removed from it.
 */
package de.talmemex.interactablemobs.mob;

public interface Spawnable {

	void spawn();

	void despawn();

}
