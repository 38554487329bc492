// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final File configFile = new File(Bukkit.getDataFolder(), "config.yml");
    private FileConfiguration config;

    public void onEnable() {
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            this.reloadConfig();
        }
        return this.config;
    }

    /**
     * A missing file throws here and no jar defaults are applied, while Bukkit gives an empty
     * config with those defaults.
     */
    public void reloadConfig() {
        this.config = new FileConfiguration();
        this.config.load(this.configFile);
    }

    public void saveConfig() {
        this.getConfig().save(this.configFile);
    }

    public void saveDefaultConfig() {
        try {
            this.configFile.getParentFile().mkdirs();
            if (!this.configFile.exists()) {
                Files.copy(this.getClass().getResourceAsStream("/config.yml"), this.configFile.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
