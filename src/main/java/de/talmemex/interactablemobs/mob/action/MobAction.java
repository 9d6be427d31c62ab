package de.talmemex.interactablemobs.mob.action;

import org.bukkit.entity.Player;

/**
 * Pairs a lookup name with sample data. perform casts its data to the same shape as the sample, so
 * stored data must match it.
 */
public abstract class MobAction {

    /**
     * The name of the action.
     */
    private String name;

    /**
     * The default data
     */
    private Object sampleData;

    /**
     * Creates an new mob action
     *
     * @param name the name of the action
     * @param sampleData the default data of the action
     */
    public MobAction(String name, Object sampleData) {
        this.name = name;
        this.sampleData = sampleData;
    }

    /**
     * @return the name of the action
     */
    public String getName() {
        return name;
    }

    /**
     * @return the sample data of the action
     */
    public Object getSampleData() {
        return sampleData;
    }

    /**
     * Performs the action
     *
     * @param player the player for whom the action is performed
     * @param data some data for the action
     */
    public abstract void perform(Player player, Object data);
}
