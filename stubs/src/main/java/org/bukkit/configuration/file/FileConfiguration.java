// Stand-in for Bukkit's FileConfiguration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values;

    /**
     * Paths are top-level keys only, while Bukkit splits them at dots into sections.
     */
    public String getString(String path) {
        return Objects.toString(this.values.get(path), null);
    }

    public void set(String path, Object value) {
        this.values.put(path, value);
    }

    public void load(File file) {
        try {
            this.values = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        try {
            Files.writeString(file.toPath(), new Yaml().dump(this.values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
