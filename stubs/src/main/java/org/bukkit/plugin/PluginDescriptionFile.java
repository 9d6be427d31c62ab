// Stand-in for the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;

	public PluginDescriptionFile(InputStream stream) {
		// Unlike Bukkit, a missing key throws NullPointerException here, not
		// InvalidDescriptionException.
		Map<String, Object> map = new Yaml().load(stream);
		name = map.get("name").toString();
		version = map.get("version").toString();
		main = map.get("main").toString();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

}
