// Stand-in for the Bukkit API: marks a class whose event handlers are registered.
package org.bukkit.event;

public interface Listener {

}
