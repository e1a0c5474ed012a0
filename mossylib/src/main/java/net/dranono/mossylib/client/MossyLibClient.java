/*
 * Loads the library's config at client start, so announcement code later reads the saved keys and
 * dev settings.
 */
package net.dranono.mossylib.client;

import net.dranono.mossylib.MossyLib;
import net.dranono.mossylib.config.MossyLibConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MossyLibClient {
	public static final Logger LOGGER = LoggerFactory.getLogger(MossyLib.MOD_ID);

	public static void onInitializeClient() {
		MossyLibConfig.load();
	}
}
