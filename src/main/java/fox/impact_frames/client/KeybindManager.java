/*
 * Defines two key bindings that share one category and registers them with Fabric's
 * KeyBindingHelper. At the end of each client tick it polls both. TOGGLE flips the enabled flag of
 * the trigger from ImpactFramesHandler.getSelectedTrigger and reports the new state as a yellow
 * chat line. MENU opens a FrameOptionScreen.
 */
package fox.impact_frames.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KeybindManager {
    /**
     * Both bindings below are given this same category object, built from the
     * impact-frames:keybinds identifier.
     */
    public static class_304.class_11900 CATEGORY = new class_304.class_11900(class_2960.method_60655("impact-frames", "keybinds"));
    // 73 is the GLFW key code for I
    public static class_304 TOGGLE = new class_304("key.impact-frames.toggle", class_3675.class_307.field_1668, 73, CATEGORY);
    /**
     * MENU takes its default key code from class_3675.field_16237 instead of a literal.
     */
    public static class_304 MENU = new class_304("key.impact-frames.menu", class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), CATEGORY);

    /**
     * Each registration sits in its own try, so a failure on TOGGLE does not stop MENU from being
     * registered, and init still goes on to add the tick listeners.
     */
    public static void init() {
        try {
            KeyBindingHelper.registerKeyBinding(TOGGLE);
        } catch (Exception ignored) {}
        try {
            KeyBindingHelper.registerKeyBinding(MENU);
        } catch (Exception ignored) {}
        ClientTickEvents.END_CLIENT_TICK.register(minecraft -> {
            // The loop handles every press that method_1436 still reports this tick, and the flag
            // is flipped only when field_1724 is non-null, because the status message is sent
            // through it.
            while (TOGGLE.method_1436()) {
                if (minecraft.field_1724 != null) {
                    ImpactFramesHandler.getSelectedTrigger().enabled = !ImpactFramesHandler.getSelectedTrigger().enabled;
                    // getSelectedTrigger is read again after the flip, so the message shows the
                    // new value: a trigger that was true becomes false and "[Impact frames
                    // disabled]" is printed.
                    minecraft.field_1724.method_7353(class_2561.method_43470("[Impact frames " + (ImpactFramesHandler.getSelectedTrigger().enabled ? "enabled]" : "disabled]")).method_54663(0xFFFF00), false);
                }
            }
        });
        ClientTickEvents.END_CLIENT_TICK.register(minecraft -> {
            while (MENU.method_1436()) {
                if (minecraft.field_1724 != null) {
                    minecraft.method_1507(new FrameOptionScreen(null, minecraft.field_1690));
                }
            }
        });
    }
}
