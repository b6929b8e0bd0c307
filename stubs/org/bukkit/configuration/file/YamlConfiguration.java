// Stand-in for Bukkit's YAML configuration: a file read over defaults, with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	/** Reads the file, where there is one, over the defaults. */
	public YamlConfiguration(File file, InputStream defaults) throws IOException {
		this.values = read(file.exists() ? new FileInputStream(file) : null);
		this.defaults = read(defaults);
	}

	private static Map<?, ?> read(InputStream in) throws IOException {
		if (in == null) {
			return Map.of();
		}
		try (in) {
			Map<?, ?> map = new Yaml().load(in);
			return map == null ? Map.of() : map;
		}
	}

	/** A key in neither the file nor the defaults reads false. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.containsKey(path) ? values.get(path) : defaults.get(path));
	}
}
