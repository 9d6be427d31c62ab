package de.talmemex.interactablemobs.mob.tag;

import de.talmemex.interactablemobs.InteractableMobsPlugin;
import de.talmemex.interactablemobs.mob.EntityBase;
import de.talmemex.interactablemobs.mob.InteractableMob;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

/**
 * The tag is the armor stand with the text on
 *
 */
public final class Tag extends EntityBase {

    /**
     * The interactable mob which has this tag
     */
    private InteractableMob mob;

    /**
     * The tag runnable
     */
    private TagRunnable runnable;

    /**
     * The scheduler id of the animation task
     */
    private int taskId;

    /**
     * Creates a new instance of tag
     *
     * @param mob the mob which has this tag
     */
    public Tag(InteractableMob mob) {
        this.mob = mob;
    }

    /**
     * Spawns the tag
     */
    @Override
    public void spawn() {
        // Places the stand 0.7 below the mob's eye height. An eye height of 1.62 puts it 0.92
        // above the mob's location.
        ArmorStand stand = (ArmorStand) mob.getWorld().spawnEntity(mob.getLocation().clone().add(0, mob.getEntity().getEyeHeight() - 0.7, 0), EntityType.ARMOR_STAND);
        // Only the first name line is shown until the animation task replaces it.
        stand.setCustomName(ChatColor.translateAlternateColorCodes('&', mob.getName().get(0)));
        stand.setCustomNameVisible(true);
        stand.setSmall(true);
        stand.setGravity(false);
        stand.setVisible(false);
        stand.setRemoveWhenFarAway(false);
        setEntity(stand);

        if(mob.isNameAnimated()) {
            runnable = new TagRunnable(this, mob);
            // First run has no delay, then it repeats every getSpeed() ticks. The id is kept so
            // despawn can cancel it.
            taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(InteractableMobsPlugin.getInstance(), runnable, 0, mob.getSpeed());
        }
    }

    /**
     * Despawns the tag
     */
    @Override
    public void despawn() {
        // A task exists only when spawn saw an animated name, so isNameAnimated must not change
        // between spawn and despawn.
        if(mob.isNameAnimated()) {
            Bukkit.getScheduler().cancelTask(taskId);
        }
        getEntity().remove();
    }
}
