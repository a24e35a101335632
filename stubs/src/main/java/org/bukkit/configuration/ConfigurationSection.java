package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the server API: a section of a configuration, its values reached by dotted paths. */
public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();
	/** Consulted at the full path when this section has no value there. */
	protected ConfigurationSection defaults;

	public Object get(String path) {
		int dot = path.indexOf('.');
		Object value = values.get(dot < 0 ? path : path.substring(0, dot));
		if (dot >= 0) {
			value = value instanceof ConfigurationSection ? ((ConfigurationSection) value).get(path.substring(dot + 1)) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			values.put(path, value);
			return;
		}
		Object child = values.get(path.substring(0, dot));
		ConfigurationSection section = child instanceof ConfigurationSection ? (ConfigurationSection) child : createSection(path.substring(0, dot));
		section.set(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}

	/** The direct keys; the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}

	/** Copies each value of from that this section lacks, section by section. */
	protected void copyMissing(ConfigurationSection from) {
		for (Map.Entry<String, Object> entry : from.values.entrySet()) {
			Object own = values.get(entry.getKey());
			if (!(entry.getValue() instanceof ConfigurationSection)) {
				values.putIfAbsent(entry.getKey(), entry.getValue());
			} else if (own == null || own instanceof ConfigurationSection) {
				(own == null ? createSection(entry.getKey()) : (ConfigurationSection) own).copyMissing((ConfigurationSection) entry.getValue());
			}
		}
	}
}
