/* Stand-in for the Bukkit API: a plug-in's config as read from YAML, with the defaults beneath it. */
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {

	private final Object values;
	private final Object defaults;

	public FileConfiguration(Object values, Object defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public String getString(String path) {
		Object value = find(values, path);
		value = value == null ? find(defaults, path) : value;
		return value == null ? null : value.toString();
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
}
