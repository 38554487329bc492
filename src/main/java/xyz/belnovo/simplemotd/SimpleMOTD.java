package xyz.belnovo.simplemotd;

import org.bukkit.plugin.java.JavaPlugin;
import xyz.belnovo.simplemotd.commands.SimpleMOTDCommand;
import xyz.belnovo.simplemotd.listeners.ServerListPingListener;

/**
 * Shows the configured MOTD in the server list and gives the /simplemotd command.
 */
public class SimpleMOTD extends JavaPlugin {
    /**
     * Occurs when the server enables the plugin.
     */
    @Override
    public void onEnable() {
        // Write the default config if there is none yet.
        this.saveDefaultConfig();
        // Create command and listener, which register themselves.
        new SimpleMOTDCommand(this);
        // The config file is written before these two are built, so anything they read from it
        // when created is already on disk.
        new ServerListPingListener(this);
    }
}
