/*
 * Sends the lines stored as this action's data to a player as chat, turning '&' color codes into
 * colors first. The data is cast to an ArrayList of strings and copied into an array, which
 * ColorTranslator then rewrites.
 */
package de.talmemex.interactablemobs.mob.action.defaults;

import com.google.common.collect.Lists;

import de.talmemex.interactablemobs.mob.action.MobAction;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MobMessageAction extends MobAction {

    public MobMessageAction() {
        super("message", Lists.newArrayList(
                "Hello there!",
                "This is some Text.",
                "You can change the text in the config of the mob."));
    }

    /**
     * Performs the action
     *
     * @param player the player for whom the action is performed
     * @param data some data for the action
     */
    @Override
    public void perform(Player player, Object data) {
        // Translating the array copy leaves the stored list itself unchanged.
        player.sendMessage(new ColorTranslator(((ArrayList<String>) data).toArray(new String[0])).translate());
    }

    public static class ColorTranslator {

        private String[] message;

        public ColorTranslator(String... message) {
            this.message = message;
        }

        public String[] translate() {
            for(int i = 0; i < message.length; i++) {
                // Each entry is overwritten in place, so the returned array is the one given to
                // the constructor; "&aHi" becomes "Hi" in green.
                message[i] = ChatColor.translateAlternateColorCodes('&', message[i]);
            }
            return message;
        }
    }
}
