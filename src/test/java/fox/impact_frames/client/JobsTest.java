/*
 * Drives each job of the mod end to end through the console. It checks the keys and reload
 * listener registered at load, the toggle and menu keys, screen options written into the selected
 * trigger, the reload that counts frame textures, the hits, kills and blasts that play frames,
 * use-item ticks held during a frame, and the render layers with their shaders. Each test issues
 * commands through run, then checks the printed text or the handler's static fields.
 */
package fox.impact_frames.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_12247;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.junit.jupiter.api.Test;

/** One test a job, each started where the game starts it. */
class JobsTest extends HostTest {

    @Test
    void loadingRegistersKeysAndReloadListenerAndAppliesMixins() {
        // Only the key names are checked, not their default bindings.
        assertTrue(KeyBindingHelper.KEYS.keySet().containsAll(java.util.List.of("key.impact-frames.toggle", "key.impact-frames.menu")));
        // getFirst relies on the mod's listener being the first one registered for this pack type.
        assertEquals(class_2960.method_60655("impact-frames", "reload_listener"), ResourceManagerHelper.get(class_3264.field_14188).listeners.getFirst().getFabricId());
        assertTrue(run("join").contains("New local player"));
    }

    @Test
    void toggleKeyFlipsTheSelectedTriggerAndSaysSo() {
        // A fresh trigger starts enabled, so the first press disables it, and each press reports
        // the new state in chat.
        assertTrue(run("press key.impact-frames.toggle").contains("chat [Impact frames disabled]"));
        assertFalse(trigger.enabled);
        assertTrue(run("press key.impact-frames.toggle").contains("chat [Impact frames enabled]"));
    }

    @Test
    void menuKeyOpensFrameOptionsWithTenOptionsAndTheButton() {
        run("press key.impact-frames.menu");
        assertInstanceOf(FrameOptionScreen.class, CONSOLE.client.screen);
        String rows = run("screen");
        // Rows print as index, label and value; sliders fill rows 0 to 9, and the button is row
        // 10, the last line printed.
        assertTrue(rows.contains("0 Length (ms): ") && rows.contains("9 Sound pitch: "), rows);
        assertTrue(rows.endsWith("10 [Individual frame options] Colours and stretching of each frame\n"), rows);
    }

    @Test
    void frameOptionsWriteTheSelectedTriggerAndOpenThePerFrameScreen() {
        // Slider values pass through the screen's scale functions. Length slider 40 gives 200 ms,
        // at five per step below 200. Delay slider 10 gives 8.0. Pitch slider 25 gives 2.5.
        // Setting chance to 50 writes both chance and currentChance.
        run("press key.impact-frames.menu", "set 0 40", "set 1 10", "set 3 4", "set 6 50", "set 9 25");
        assertEquals(200, trigger.length);
        assertEquals(8.0, trigger.delay);
        assertEquals(4, trigger.frameCount);
        assertEquals(50, trigger.chance);
        assertEquals(50, trigger.currentChance);
        assertEquals(2.5, trigger.soundPitch);
        run("click 10");
        assertInstanceOf(IndividualFrameOptionScreen.class, CONSOLE.client.screen);
    }

    @Test
    void applyWithFlashSwapsTheColoursOfOddFrames() {
        // Row 1 turns on flash. Rows 5 to 7 and 9 to 11 take the two colours of frame 0. Clicking
        // row 3 applies them.
        run("press key.impact-frames.menu", "click 10", "set 1 true", "set 5 10", "set 6 20", "set 7 30", "set 9 40", "set 10 50", "set 11 60");
        assertTrue(run("click 3").contains("options saved"));
        // With flash on, frame 0 keeps the colours as entered, while frame 1 gets them with
        // foreground and background swapped.
        assertArrayEquals(new float[]{10, 20, 30}, trigger.frameOptions.get(0).foregroundColor);
        assertArrayEquals(new float[]{40, 50, 60}, trigger.frameOptions.get(0).backgroundColor);
        assertArrayEquals(new float[]{40, 50, 60}, trigger.frameOptions.get(1).foregroundColor);
        assertArrayEquals(new float[]{10, 20, 30}, trigger.frameOptions.get(1).backgroundColor);
        // Frame 1's stretch setting reads true both in the screen's widget and in the saved
        // options.
        assertTrue(IndividualFrameOptionScreen.frameOptionInstances.get(1).stretchTexture.method_41753());
        assertTrue(trigger.frameOptions.get(1).stretchTexture);
    }

    @Test
    void reloadCountsTheFrameTexturesAndSizesTheLists() {
        // The test starts from a wrong count and one frame option short, so the reload must both
        // correct FRAME_COUNT and grow the lists. The message for frame_5 and the count of 5 show
        // that frames 0 to 4 were found.
        ImpactFramesClient.FRAME_COUNT = 2;
        trigger.frameOptions.removeLast();
        assertTrue(run("reload").contains("No texture found: 'frame_5'"));
        assertEquals(5, ImpactFramesClient.FRAME_COUNT);
        assertEquals(5, trigger.frameOptions.size());
        assertEquals(5, IndividualFrameOptionScreen.frameOptionInstances.size());
    }

    @Test
    void fullStrengthSwordHitPlaysAFrameButAnEmptyHandDoesNot() {
        trigger.acceptFullHit = true;
        String zombie = spawn("minecraft:zombie");
        // Full hits are accepted, yet the empty hand plays nothing and the sword does, so the held
        // item rejects the first attack.
        assertFalse(run("attack " + zombie).contains(IMPACT));
        assertTrue(run("hold minecraft:iron_sword", "attack " + zombie).contains(IMPACT));
        assertTrue(ImpactFramesHandler.playing);
    }

    @Test
    void killOfAnEntityThePlayerDamagedPlaysAFrame() {
        String skeleton = spawn("minecraft:skeleton");
        String zombie = spawn("minecraft:zombie");
        // Event 3 plays nothing for a zombie damaged only by the skeleton. After the player's own
        // sword hit, a new zombie's event 3 plays a frame.
        assertFalse(run("damage " + zombie + " minecraft:mob_attack by " + skeleton, "event " + zombie + " 3").contains(IMPACT));
        zombie = spawn("minecraft:zombie");
        assertTrue(run("hold minecraft:iron_sword", "attack " + zombie, "event " + zombie + " 3").contains(IMPACT));
    }

    @Test
    void arrowsAndBedBlastsPlayFramesOnlyForThePlayer() {
        String skeleton = spawn("minecraft:skeleton");
        String zombie = spawn("minecraft:zombie");
        assertFalse(run("damage " + zombie + " minecraft:arrow by " + skeleton + " direct minecraft:arrow").contains(IMPACT));
        assertFalse(run("damage player minecraft:arrow by " + skeleton + " direct minecraft:arrow").contains(IMPACT));
        // Of the three arrow hits, only the one the player shot plays a frame.
        assertTrue(run("damage " + zombie + " minecraft:arrow by player direct minecraft:arrow").contains(IMPACT));
        // The 100 ticks let the delay after the arrow frame pass before the bed blast; the blast
        // point 0.5 0.5 4.5 is the centre of the bed block used at 0 0 4.
        run("tick 100");
        assertTrue(run("use minecraft:red_bed 0 0 4", "damage " + zombie + " minecraft:bad_respawn_point at 0.5 0.5 4.5").contains(IMPACT));
    }

    @Test
    void totemPopOfAnEntityThePlayerDamagedPlaysAFrame() {
        String zombie = spawn("minecraft:zombie");
        // Event 35 plays nothing until the player has damaged that zombie.
        assertFalse(run("event " + zombie + " 35").contains(IMPACT));
        assertTrue(run("damage " + zombie + " minecraft:player_attack by player", "event " + zombie + " 35").contains(IMPACT));
    }

    @Test
    void useItemTicksArePinnedWhileAFramePlays() {
        trigger.length = 500;
        String zombie = spawn("minecraft:zombie");
        // With a 500 ms frame, draw 20 sets the use-item ticks before the mace smash starts a
        // frame.
        run("draw 20", "hold minecraft:mace", "attack " + zombie + " smash", "tick 5");
        assertTrue(run("player").contains("use-item ticks 20"));
        // Five ticks in, the reading is still 20. Eleven ticks in, it reads 9, which is 20 less
        // all eleven ticks.
        assertTrue(run("tick 6", "player").contains("use-item ticks 9"));
    }

    @Test
    void renderLayersBuildWithTheirFragmentShaders() {
        class_2960 texture = class_2960.method_60655("impact-frames", "textures/effect/frame_0.png");
        class_12247 white = ImpactFramesHandler.whiteFromTexture(texture).setup();
        assertEquals(class_2960.method_60655("impact-frames", "core/white"), white.pipeline().fragmentShader());
        // The white layer binds the given texture as Sampler0.
        assertEquals(texture, white.textures().get("Sampler0"));
        assertEquals(class_2960.method_60655("impact-frames", "core/white"), TextureOverridesManager.whiteOverride(texture).setup().pipeline().fragmentShader());
        assertEquals(class_2960.method_60655("impact-frames", "core/black"), TextureOverridesManager.blackOverride(texture).setup().pipeline().fragmentShader());
    }
}
