package de.talmemex.interactablemobs.mob.action.defaults;

import com.google.common.collect.Lists;

import de.talmemex.interactablemobs.mob.action.MobAction;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class MobCommandAction extends MobAction {

    public MobCommandAction() {
        super("command", Lists.newArrayList("help"));
    }

    /**
     * Performs the action
     *
     * @param player the player for whom the action is performed
     * @param data some data for the action
     */
    @Override
    public void perform(Player player, Object data) {
        // Runs only the first list entry, as the player and with that player's permissions. Any
        // later entries are ignored.
        player.performCommand(((ArrayList<String>) data).get(0));
    }
}
