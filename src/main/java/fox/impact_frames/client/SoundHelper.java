/*
 * Builds the sound that impact frames play, impact-frames:impact, as one static value, and init
 * registers that value in a game registry under its id so the game can look it up.
 */
package fox.impact_frames.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class SoundHelper {
    public static final class_3414 IMPACT = class_3414.method_47908(class_2960.method_60655("impact-frames", "impact"));

    public static void init() {
        class_2378.method_10230(class_7923.field_41172, IMPACT.comp_3319(), IMPACT);
    }
}
