/*
 * Receives Fabric's common initialization callback and hands mod setup to the static
 * MossyLib.onInitialize method.
 */
package net.dranono.mossylib.entrypoint;

import net.fabricmc.api.ModInitializer;
import net.dranono.mossylib.MossyLib;

public class MossyLibFabricEntrypoint implements ModInitializer {

	@Override
	public void onInitialize() {
		MossyLib.onInitialize();
	}
}
