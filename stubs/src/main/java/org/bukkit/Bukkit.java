// Stand-in for Bukkit's API and a Minecraft server that reads lines typed in.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static File dataFolder;
    private static PluginManager pluginManager;
    private static Map<String, Command> commands;

    public static void main(String[] args) throws Exception {
        start(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            run(in.nextLine()).forEach(System.out::println);
        }
    }

    /**
     * Bukkit has no start or run. Here start reads plugin.yml, registers its commands, enables its
     * main class and replaces all earlier state.
     */
    public static void start(File pluginsFolder) throws Exception {
        Map<String, Object> plugin = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        dataFolder = new File(pluginsFolder, (String) plugin.get("name"));
        pluginManager = new PluginManager();
        commands = new HashMap<>();
        for (Object name : ((Map<?, ?>) plugin.get("commands")).keySet()) {
            commands.put((String) name, new Command((String) name));
        }
        Class<?> main = Class.forName((String) plugin.get("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    public static List<String> run(String line) throws Exception {
        List<String> messages = new ArrayList<>();
        boolean player = line.startsWith("/");
        String[] words = line.substring(player ? 1 : 0).split(" +");
        Command command = commands.get(words[0]);
        if (line.equals("ping")) {
            // The MOTD always starts as this fixed text, not one read from the server's settings
            // as in Bukkit.
            ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server");
            pluginManager.callEvent(event);
            messages.add(event.getMotd());
        } else if (command == null) {
            messages.add("Unknown command.");
        } else {
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            command.execute(new CommandSender(!player, messages), words[0], args);
        }
        return messages;
    }

    public static File getDataFolder() {
        return dataFolder;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Command getPluginCommand(String name) {
        return commands.get(name);
    }
}
