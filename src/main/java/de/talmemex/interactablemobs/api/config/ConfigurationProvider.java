/*
 * Moves a Configuration's map to and from its file through one shared SnakeYAML instance set to
 * block style. load adds the file's top-level mapping to whatever the map already holds, so keys
 * absent from the file keep their old values. Both methods rethrow I/O failures as
 * UncheckedIOException.
 */
package de.talmemex.interactablemobs.api.config;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class ConfigurationProvider {

	private static final Yaml YAML;

	static {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		YAML = new Yaml(options);
	}

	public static void load(Configuration config) {
		try (Reader reader = new FileReader(config.getFile())) {
			// An empty file makes SnakeYAML return null, which putAll rejects with
			// NullPointerException.
			config.getValues().putAll(YAML.<Map<String, Object>>load(reader));
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes the configuration as block-style YAML, so a person can edit it.
	 */
	public static void save(Configuration config) {
		try (Writer writer = new FileWriter(config.getFile())) {
			YAML.dump(config.getValues(), writer);
		} catch (final IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
