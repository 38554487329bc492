package xyz.belnovo.simplemotd.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * Handles /simplemotd view, reload and setmotd, with one permission node per subcommand, and
 * reports every outcome to the sender.
 */
public class SimpleMOTDCommand implements CommandExecutor {
    private Plugin plugin;
    private FileConfiguration config;
    private String prefix;

    /**
     * Creates a new {@link SimpleMOTDCommand}.
     *
     * @param plugin The plugin that created this instance.
     */
    public SimpleMOTDCommand(Plugin plugin) {
        this.plugin = plugin;
        this.config = this.plugin.getConfig();
        // The prefix is read here and again on reload.
        this.prefix = this.config.getString("prefix");
        // Format text.
        this.prefix = this.prefix.replaceAll("&", "§");
        // Register command.
        Bukkit.getPluginCommand("simplemotd").setExecutor(this);
    }

    /**
     * Executes a command sent by a player or the console.
     *
     * @param sender The sender of the command.
     * @param command The command that was sent.
     * @param label The label of the command.
     * @param args The arguments of the command.
     *
     * @return The result of the command execution.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Get the command.
        if (!command.getName().equalsIgnoreCase("simplemotd")) {
            // Returning true suppresses Bukkit's own usage message, including for commands routed
            // here by mistake.
            return true;
        }

        // Set by any unrecognised or empty input so that the usage text is sent once, at the end.
        boolean displayUsage = false;
        /**
         * /simplemotd
         *   * view (view the motd)
         *   * reload (reload the plugin)
         *   * setmotd (set the motd (/simplemotd setmotd <message>)
         */
        if (args.length == 0) {
            // No arguments.
            displayUsage = true;
        } else if (args.length == 1) {
            // One argument.
            if (args[0].equalsIgnoreCase("view")) {
                if (sender.hasPermission("simplemotd.view")) {
                    String motd = this.config.getString("motd");
                    // Format text.
                    motd = motd.replaceAll("&", "§");
                    sender.sendMessage(this.prefix);
                    sender.sendMessage(motd);
                } else {
                    sender.sendMessage(this.prefix + " §cInsufficient permission.");
                }
            } else if (args[0].equalsIgnoreCase("reload")) {
                if (sender.hasPermission("simplemotd.reload")) {
                    // The config field must be refreshed afterwards or view and setmotd keep using
                    // the old object.
                    this.plugin.reloadConfig();
                    // Reloading replaces the configuration object.
                    this.config = this.plugin.getConfig();
                    this.prefix = this.config.getString("prefix").replaceAll("&", "§");
                    sender.sendMessage(this.prefix + " §aReloaded.");
                } else {
                    sender.sendMessage(this.prefix + " §cInsufficient permission.");
                }
            } else {
                displayUsage = true;
            }
        } else if (args.length >= 2) {
            if (args[0].equalsIgnoreCase("setmotd")) {
                if (sender.hasPermission("simplemotd.setmotd")) {
                    String motd = "";
                    int index = 0;

                    // Joins args[1..] with single spaces, so "setmotd &aHi there" stores "§aHi
                    // there"; repeated spaces typed by the player collapse to one.
                    for (String word : args) {
                        if (index >= 1) {
                            if (index == 1) {
                                motd = word;
                            } else {
                                motd += " " + word;
                            }
                        }

                        index++;
                    }

                    // Format text.
                    motd = motd.replaceAll("&", "§");
                    // Set MOTD.
                    this.config.set("motd", motd);
                    this.plugin.saveConfig();
                    sender.sendMessage(this.prefix + " §aMOTD updated.");
                } else {
                    sender.sendMessage(this.prefix + " §cInsufficient permission.");
                }
            } else {
                displayUsage = true;
            }
        }

        // Display usage?
        if (displayUsage) {
            sender.sendMessage(this.prefix + " §6Command Usage");
            sender.sendMessage("§c/simplemotd reload - Reloads the Simple MOTD config, permission: simplemotd.reload.");
            sender.sendMessage(" §c/simplemotd view - Displays the MOTD, permission: simplemotd.view.");
            sender.sendMessage(" §c/simplemotd setmotd <motd> - Defines the MOTD, permission: simplemotd.setmotd.");
        }

        // Always true, since every path has already sent its own message.
        return true;
    }
}
