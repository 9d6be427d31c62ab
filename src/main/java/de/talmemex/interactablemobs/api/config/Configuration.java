/*
 * Holds a YAML file's top-level entries in a map that keeps insertion order; ConfigurationProvider
 * fills this map and writes it out, and the typed getters only cast what is stored.
 */
package de.talmemex.interactablemobs.api.config;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

	private final File file;
	/**
	 * Values as YAML gives them back, in the order they were set.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	public Map<String, Object> getValues() {
		return values;
	}

	public boolean exists() {
		return file.exists();
	}

	public boolean delete() {
		return file.delete();
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public String getString(String key) {
		return (String) values.get(key);
	}

	public int getInteger(String key) {
		// Going through Number accepts either an Integer or a Long from YAML. A missing key throws
		// NullPointerException here and in getBoolean, while getString returns null.
		return ((Number) values.get(key)).intValue();
	}

	public boolean getBoolean(String key) {
		return (Boolean) values.get(key);
	}

}
