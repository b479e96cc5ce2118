/*
 * Holds client-wide flags read by other classes and, at client start, initializes the handler,
 * keybinds and sounds before logging. FRAME_COUNT stays 5 until checkTextures counts the textures.
 */
package fox.impact_frames.client;

import fox.impact_frames.ImpactFrames;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(value=EnvType.CLIENT)
public class ImpactFramesClient implements ClientModInitializer {
    public static int FRAME_COUNT = 5;
    public static boolean INFINITE_FRAMES = true;
    public static boolean BAD_APPLE_MODE = false;

    @Override
    public void onInitializeClient() {
        ImpactFramesHandler.init();
        KeybindManager.init();
        SoundHelper.init();
        
        ImpactFrames.LOGGER.info("Client initialized!");
    }
}
