/*
 * Gates block breaking on per-block-id permissions of the form "fd.block.<id>" and lets players
 * query that same rule. The break listener cancels breaks the player lacks permission for, while
 * the right-click listener and the status command only report the result. Both build the same
 * permission string, from a block's type id or from a typed argument. The player field is written
 * by both the command handler and the interact handler, so it holds whichever player acted last.
 */
package cz.ralroza.fulldurability;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MainActivity extends JavaPlugin implements Listener {
    /**
     * Overwritten on every player command and every interaction event, and read only later within
     * that same call.
     */
    Player player;
    String prefix = ChatColor.BLUE + "[FullDurability]";

    @Override
    public void onEnable() {
        getLogger().info("Plugin " + getDescription().getName() + " version " + getDescription().getVersion() + " is now enable");

        // Registering this instance is what activates both event handler methods; without it no
        // break would ever be checked.
        this.getServer().getPluginManager().registerEvents(this, this);

    }

    @Override
    public void onDisable() {
        getLogger().info("Plugin " + getDescription().getName() + " version " + getDescription().getVersion() + " is now disable");
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // The node uses the numeric type id, so breaking a block with id 1 requires "fd.block.1".
        // Cancelling the event leaves the block in place.
        if (!player.hasPermission("fd.block." +event.getBlock().getTypeId())) {
            player.sendMessage(ChatColor.RED + "You don't have permissions to break this block!");
            event.setCancelled(true);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("fulldurability")) {
            if (sender instanceof Player) {
                player = (Player) sender;
            } else {
                sender.sendMessage("This command can only be run by a player.");
                // Returning false makes the server show the command's usage text.
                return false;
            }
        } else {
            return false;
        }

        // With no arguments args[0] would throw, so this check must precede the subcommand
        // matching.
        if (args.length == 0) {
            player.sendMessage(prefix + ChatColor.GOLD + "Type /fulldurability help for help.");
            return true;
        }

        if ("status".equalsIgnoreCase(args[0])) {

            if (player.hasPermission("fd.status")) {
                if (args.length > 1 && args[1] != null) {
                    // The argument is used verbatim and is not checked to be a number, so "status
                    // 4" checks "fd.block.4".
                    if (player.hasPermission("fd.block." +args[1])) {
                        player.sendMessage(prefix + ChatColor.GREEN + "You can destroy block with id " + args[1]);
                    } else {
                        player.sendMessage(prefix + ChatColor.RED + "You don't have permissions to destroy block with id " + args[1]);
                    }
                } else {
                    player.sendMessage(prefix + ChatColor.RED + "Do you mean /fulldurability status <id>");
                }
            } else {
                player.sendMessage(prefix + ChatColor.DARK_RED + "You don't have permissions for this command!");
            }
            return true;

        } else if ("help".equalsIgnoreCase(args[0])) {
            player.sendMessage(ChatColor.RED + "----------------" + ChatColor.DARK_PURPLE + "Help for plugin FullDurability" + ChatColor.RED + "------------------");
            player.sendMessage(ChatColor.GOLD + "/fulldurability status <id>       Can you destroy block <id>?");
            player.sendMessage(ChatColor.GOLD + "/fulldurability help              Shows this help.");
            player.sendMessage(ChatColor.RED + "---------------------------------------------------------");
            return true;
        }

        // Unknown subcommands fall through to false, so the usage text is shown.
        return false;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        player = event.getPlayer();
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (event.hasItem()) {
                // 269 is the wooden shovel, used as the check tool
                if (event.getItem().getTypeId() == 269) {
                    // Builds the same node as onBlockBreak, so the answer matches what breaking
                    // this block would do.
                    if(player.hasPermission("fd.block." +event.getClickedBlock().getTypeId())){
                        player.sendMessage(prefix + ChatColor.GREEN + "You can break this block!");
                    }
                    else {
                        player.sendMessage(prefix + ChatColor.RED + "You can't break this block!");
                    }
                }
            }
        }
    }
}
