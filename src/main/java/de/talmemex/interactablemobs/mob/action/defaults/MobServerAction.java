package de.talmemex.interactablemobs.mob.action.defaults;

import com.google.common.collect.Lists;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import de.talmemex.interactablemobs.InteractableMobsPlugin;
import de.talmemex.interactablemobs.mob.action.MobAction;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class MobServerAction extends MobAction {

    public MobServerAction() {
        super("server", Lists.newArrayList("lobby"));
    }

    /**
     * Performs the action
     *
     * @param player the player for whom the action is performed
     * @param data some data for the action
     */
    @Override
    public void perform(Player player, Object data) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        // BungeeCord plugin message: the subchannel "Connect", then the target server name, both
        // written as UTF strings. The plugin must register the outgoing "BungeeCord" channel.
        out.writeUTF("Connect");
        out.writeUTF(((ArrayList<String>) data).get(0));
        player.sendPluginMessage(InteractableMobsPlugin.getInstance(), "BungeeCord", out.toByteArray());
    }
}
