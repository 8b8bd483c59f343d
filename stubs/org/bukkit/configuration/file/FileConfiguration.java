// A stand-in for the Bukkit API, not the real one: only what BasicCommands calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection implements Configuration
{
	private Configuration defaults;

	public FileConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	/** Supplies the values that this configuration lacks. */
	public void setDefaults(Configuration defaults) {
		// This stub accepts null, which turns the defaults off; Bukkit rejects null defaults.
		this.defaults = defaults;
	}

	@Override
	public Object get(String path) {
		Object value = super.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/** Writes the file, and makes the folders that it is in. */
	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(saveToString());
		}
	}

	public abstract String saveToString();
}
