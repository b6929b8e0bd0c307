/*
 * Writes the bundled default config to disk when no file exists, and copies two boolean settings
 * from a YamlConfiguration into static fields that other code reads. createDefault has to run
 * before the file is used, and loadValues must be called to fill the statics.
 */
package com.gmail.eegabooga.ironguard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler {
	public static boolean disablePlayerReload;
	public static boolean disableConsoleReload;
	
	private YamlConfiguration config;
	
	public ConfigHandler(YamlConfiguration config) {
		this.config = config;
	}
	
	public void createDefault(File configFile, InputStream defaultConfigStream) {
		// mkdir's boolean result is ignored, so a folder that already exists is fine; any
		// IOException from creating or copying is only printed.
		configFile.getParentFile().mkdir();
		try {
			configFile.createNewFile();
			copy(defaultConfigStream, configFile);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadValues() {
		disablePlayerReload = config.getBoolean("disablePlayerReload");
		disableConsoleReload = config.getBoolean("disableConsoleReload");
	}
	
	private void copy(InputStream istream, File configFile) {
		// Both streams are closed when the copy ends, on success or error.
		try (istream; OutputStream ostream = new FileOutputStream(configFile)) {
			byte[] buffer = new byte[1024];// for reading bytes from stream -- 1kb
			int len;
			// read returns -1 at the end of the stream, which ends the loop; each pass copies at
			// most the 1024 bytes just read.
			while ((len = istream.read(buffer)) > 0) {
				ostream.write(buffer, 0, len);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

}
