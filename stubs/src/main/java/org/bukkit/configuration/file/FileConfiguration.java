package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;

/** Stand-in for the server API: a configuration kept in a file, with defaults for missing values. */
public abstract class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	/** The options are kept on the configuration itself. */
	public FileConfiguration options() {
		return this;
	}

	/** When set, save also writes every default value the configuration lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public abstract String saveToString();

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			copyMissing(defaults);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString());
	}
}
