package de.talmemex.interactablemobs.mob.action;

import com.google.common.collect.Lists;

import de.talmemex.interactablemobs.mob.action.defaults.MobCommandAction;
import de.talmemex.interactablemobs.mob.action.defaults.MobMessageAction;
import de.talmemex.interactablemobs.mob.action.defaults.MobServerAction;
import de.talmemex.interactablemobs.mob.action.defaults.MobTeleportAction;

import java.util.List;
import java.util.stream.Collectors;

public final class Actions {

    /**
     * Perfoms a command when a player klicks on a mob
     */
    public static final MobAction COMMAND = new MobCommandAction();

    /**
     * Messages a player when a player klicks on a mob
     */
    public static final MobAction MESSAGE = new MobMessageAction();

    /**
     * Sends a player to another server when a player klicks on a mob
     */
    public static final MobAction SERVER = new MobServerAction();

    /**
     * Teleports a player to a location when a player klicks on a mob
     */
    public static final MobAction TELEPORT = new MobTeleportAction();

    /**
     * List with all default actions
     */
    private static final List<MobAction> actions = Lists.newArrayList(COMMAND, MESSAGE, SERVER, TELEPORT);

    /**
     * Returns a mob action from the getName()
     * @param name the name returned by getName()
     * @return the mob action
     */
    public static MobAction valueOf(String name) {
        // Matching ignores case, so "Command" finds COMMAND. An unknown name leaves the collected
        // list empty, and get(0) then throws IndexOutOfBoundsException instead of returning null.
        return actions.stream().filter(action -> action.getName().equalsIgnoreCase(name)).collect(Collectors.toList()).get(0);
    }

    /**
     * Gets all actions
     *
     * @return a list with all registered actions
     */
    public static List<MobAction> values() {
        // This returns the backing list itself, so adding to it changes what valueOf can find.
        return actions;
    }
}
