/*
 * Runs each plugin feature as a typed line through Bukkit.run, which returns the messages that
 * line produced. Before each test, Bukkit.start enables the plugin afresh over an empty temporary
 * plugins folder, so no state carries between tests. A line starting with a slash comes from a
 * player without permission. Any other line comes from the console, which has every permission.
 */
package xyz.belnovo.simplemotd;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs each job of the plugin through the stand-in server, as lines typed at it.
 */
class SimpleMOTDTest {
    private static final String PREFIX = "§8[§bSimpleMOTD§8]";
    @TempDir
    Path plugins;

    @BeforeEach
    void start() throws Exception {
        Bukkit.start(this.plugins.toFile());
    }

    @Test
    void startWritesConfig() throws Exception {
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")),
                Files.readString(this.plugins.resolve("SimpleMOTD/config.yml")));
    }

    @Test
    void ping() throws Exception {
        assertEquals(List.of("§aA Minecraft Server"), Bukkit.run("ping"));
    }

    @Test
    void view() throws Exception {
        assertEquals(List.of(PREFIX, "§aA Minecraft Server"), Bukkit.run("simplemotd view"));
    }

    @Test
    void setmotdSavesJoinedWords() throws Exception {
        // Runs of spaces split as one, so the arguments are setmotd, &cA and b, and the saved MOTD
        // rejoins them with a single space.
        assertEquals(List.of(PREFIX + " §aMOTD updated."), Bukkit.run("simplemotd setmotd &cA  b"));
        // A restart builds a new plugin with no cached config, so the ping shows what setmotd
        // wrote to disk.
        Bukkit.start(this.plugins.toFile());
        assertEquals(List.of("§cA b"), Bukkit.run("ping"));
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        Files.writeString(this.plugins.resolve("SimpleMOTD/config.yml"), "prefix: '&1P'\nmotd: '&2M'");
        assertEquals(List.of("§1P §aReloaded."), Bukkit.run("simplemotd reload"));
        assertEquals(List.of("§2M"), Bukkit.run("ping"));
    }

    @Test
    void refusalsAndUsage() throws Exception {
        for (String line : List.of("/simplemotd view", "/simplemotd reload", "/simplemotd setmotd M")) {
            assertEquals(List.of(PREFIX + " §cInsufficient permission."), Bukkit.run(line));
        }
        for (String line : List.of("simplemotd", "simplemotd setmotd", "simplemotd a b")) {
            assertEquals(PREFIX + " §6Command Usage", Bukkit.run(line).get(0));
        }
    }
}
