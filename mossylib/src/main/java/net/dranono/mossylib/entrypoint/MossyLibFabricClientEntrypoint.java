/*
 * Receives Fabric's client-only initialization callback and hands all client setup to the static
 * MossyLibClient.onInitializeClient method.
 */
package net.dranono.mossylib.entrypoint;

import net.fabricmc.api.ClientModInitializer;
import net.dranono.mossylib.client.MossyLibClient;

public class MossyLibFabricClientEntrypoint implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        MossyLibClient.onInitializeClient();
    }
}
