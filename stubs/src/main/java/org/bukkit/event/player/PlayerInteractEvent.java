// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/**
 * An interface here, whereas Bukkit's is a class.
 */
public interface PlayerInteractEvent {
    Player getPlayer();
    Action getAction();
    boolean hasItem();
    ItemStack getItem();
    Block getClickedBlock();
}
