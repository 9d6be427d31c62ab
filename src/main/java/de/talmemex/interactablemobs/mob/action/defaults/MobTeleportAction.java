package de.talmemex.interactablemobs.mob.action.defaults;

import de.talmemex.interactablemobs.mob.action.MobAction;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MobTeleportAction extends MobAction {

    public MobTeleportAction() {
        // Reads the spawn of the world named "world" when the class is constructed, so that world
        // must already be loaded.
        super("teleport", Bukkit.getWorld("world").getSpawnLocation().serialize());
    }

    /**
     * Performs the action
     *
     * @param player the player for whom the action is performed
     * @param data some data for the action
     */
    @Override
    public void perform(Player player, Object data) {
        // data must be a map shaped like Location.serialize output.
        player.teleport(Location.deserialize((Map<String, Object>) data));
    }
}
