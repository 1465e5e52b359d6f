// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin {
    /**
     * Prints info messages to standard output with an INFO prefix, unlike Bukkit's plugin logger.
     */
    private final Logger logger = new Logger(null, null) {
        public void info(String message) { System.out.println("INFO: " + message); }
    };
    private Server server;
    private PluginDescriptionFile description;

    public void init(Server server, PluginDescriptionFile description) { this.server = server; this.description = description; }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }
    public abstract void onEnable();
    public abstract void onDisable();
    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
