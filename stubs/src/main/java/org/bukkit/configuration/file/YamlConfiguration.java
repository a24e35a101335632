package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API: a configuration read from and written to YAML; a Location is kept as a map marked "==". */
public class YamlConfiguration extends FileConfiguration {
	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			// Bukkit logs a read error and returns the configuration instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object data = new Yaml().load(reader);
		if (data instanceof Map) {
			fill(config, (Map<?, ?>) data);
		}
		return config;
	}

	private static void fill(ConfigurationSection section, Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (!(entry.getValue() instanceof Map)) {
				section.set(key, entry.getValue());
			} else if (((Map<?, ?>) entry.getValue()).containsKey("==")) {
				// Any "==" map becomes a Location here, whatever class it names; Bukkit looks that
				// class up.
				section.set(key, Location.deserialize((Map<?, ?>) entry.getValue()));
			} else {
				fill(section.createSection(key), (Map<?, ?>) entry.getValue());
			}
		}
	}

	private static Object plain(Object value) {
		if (value instanceof Location) {
			return ((Location) value).serialize();
		}
		if (!(value instanceof ConfigurationSection)) {
			return value;
		}
		ConfigurationSection section = (ConfigurationSection) value;
		Map<String, Object> map = new LinkedHashMap<>();
		for (String key : section.getKeys(false)) {
			map.put(key, plain(section.get(key)));
		}
		return map;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(plain(this));
	}
}
