// Stand-in for a Bukkit server: plays input lines to plugin.yml's plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;

public class Server {
    private Listener listener;

    /**
     * Returns this server itself, whereas Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    /**
     * Keeps only the latest listener, whereas Bukkit's plugin manager keeps every registered one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

    <T> T callEvent(T event) throws Exception {
        // Calls each @EventHandler method whose parameter accepts the event, in reflection order
        // rather than Bukkit's priority order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(listener, event);
            }
        }
        return event;
    }

    public static void main(String[] args) throws Exception {
        PluginDescriptionFile yml = new PluginDescriptionFile();
        yml.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
        plugin.init(new Server(), yml);
        plugin.onEnable();
        Set<String> permissions = new HashSet<>();
        Player player = new Player() {
            public void sendMessage(String message) { System.out.println(message); }
            public boolean hasPermission(String node) { return permissions.contains(node); }
        };
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            CommandSender sender = line.startsWith("console ") ? System.out::println : player;
            String[] words = line.replace("console ", "").split(" ");
            if (words[0].equals("grant")) {
                permissions.add(words[1]);
            } else if (words[0].equals("break")) {
                BlockBreakEvent event = plugin.getServer().callEvent(new BlockBreakEvent(() -> Integer.parseInt(words[1]), player));
                System.out.println(event.isCancelled() ? "stays" : "broken");
            } else if (words[0].equals("click")) {
                plugin.getServer().callEvent(new PlayerInteractEvent() {
                    public Player getPlayer() { return player; }
                    public Action getAction() { return Action.RIGHT_CLICK_BLOCK; }
                    public boolean hasItem() { return true; }
                    public ItemStack getItem() { return () -> Integer.parseInt(words[2]); }
                    public Block getClickedBlock() { return () -> Integer.parseInt(words[1]); }
                });
            } else if (words[0].startsWith("/")) {
                String name = words[0].substring(1);
                if (!plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, 1, words.length))) {
                    sender.sendMessage(yml.getProperty("usage"));
                }
            }
        }
        plugin.onDisable();
    }
}
