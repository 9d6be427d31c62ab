package de.talmemex.interactablemobs.mob.tag;

import de.talmemex.interactablemobs.mob.InteractableMob;

import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;

/**
 * Cycles a mob's tag through its name lines, one line per scheduled run.
 */
public class TagRunnable implements Runnable {

    private static final Random RANDOM = new Random();

    /**
     * The current position of the tag text line
     */
    private int position = -1;

    /**
     * The tag which this runnable modified
     */
    private Tag tag;

    /**
     * The mob which has the tag
     */
    private InteractableMob mob;

    /**
     * The tag text lines
     */
    private List<String> name;

    /**
     * A random id of this runnable
     */
    private final int id = RANDOM.nextInt();

    public TagRunnable(Tag tag, InteractableMob mob) {
        this.tag = tag;
        this.mob = mob;
        this.name = mob.getName();
    }

    /**
     * @return the random id of this runnable
     */
    public int getId() {
        return id;
    }

    /**
     * Shows the next tag text line, starting over after the last one
     */
    @Override
    public void run() {
        // position starts at -1, so the first run shows line 0. Three lines show 0, 1, 2, 0 in
        // turn. An empty list still throws at get(0).
        position += 1;
        if(position == name.size()) {
            position = 0;
        }
        tag.getEntity().setCustomName(ChatColor.translateAlternateColorCodes('&', name.get(position)));
    }
}
