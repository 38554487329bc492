package xyz.belnovo.simplemotd.listeners;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.Plugin;

/**
 * Replaces the server list MOTD with the configured one, converting & colour codes to §.
 */
public class ServerListPingListener implements Listener {
    private Plugin plugin;
    private FileConfiguration config;

    /**
     * Creates a new instance of {@link ServerListPingListener}.
     *
     * @param plugin The plugin that created this instance.
     */
    public ServerListPingListener(Plugin plugin) {
        this.plugin = plugin;
        this.config = this.plugin.getConfig();
        // Register events for listener.
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    /**
     * Occurs when a request for MOTD is received.
     *
     * @param event The event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onServerListPing(ServerListPingEvent event) {
        // Pick up the current configuration, which changes on reload.
        this.config = this.plugin.getConfig();
        // Get motd.
        String motd = this.config.getString("motd");
        // Format text.
        motd = motd.replaceAll("&", "§");
        // Set MOTD.
        event.setMotd(motd);
    }
}
