/*
 * Builds a client options screen that edits the currently selected trigger. Each static option
 * below carries a translation key, tooltip, value-to-label function, integer range, default and a
 * callback that writes the scaled value into ImpactFramesHandler.getSelectedTrigger(). The scale
 * helpers turn slider indices into the stored values for both labels and callbacks. checkTextures
 * counts the frame textures and rebuilds the count option, the trigger's frame list and the
 * individual-frame screen to match, so only screens built after it runs show the new count range.
 */
package fox.impact_frames.client;

import fox.impact_frames.ImpactFrames;

import java.io.FileNotFoundException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

@Environment(value=EnvType.CLIENT)
public class FrameOptionScreen
extends class_4667 {
    private static final class_2561 TITLE = class_2561.method_43471("options.impact-frames.frame-options.title");

    /**
     * Built on each call rather than held in a constant, because refreshFrames reassigns count and
     * the array must carry the current instance; this order is the order the sliders appear.
     */
    private static class_7172<?>[] frameOptions() {
        return new class_7172[]{length, delay, enabled, count, cinematicMode, noFreezeMode, chance, chanceDecay, chanceRecoverDelay, soundPitch};
    }

    /**
     * Maps slider index 0..18 to a stepped scale: 0 gives 0, 1 gives 0.25, even i gives 2^(i/2 −
     * 2), and odd i gives 1.5 times the even value below it, so the steps run 0, 0.25, 0.5, 0.75,
     * 1, 1.5, 2, 3, 4, 6 and up to 128 at i = 18. Example: i = 7 gives 2^1 + 2^0 = 3.
     */
    public static double scaleDelay(int i) {
        return switch (i) {
            case 0 -> 0.0;
            case 1 -> 0.25;
            default -> i % 2 == 0 ? Math.pow(2.0, (i / 2.0) - 2.0) : Math.pow(2.0, (i / 2.0) - 2.5) + Math.pow(2.0, (i / 2.0) - 3.5);
        };
    }

    /**
     * Five units per step (default 20 gives 100, 199 gives 995), except the top step 200, which
     * jumps to 5000; the length label shows its own text for 200 instead of this number.
     */
    public static int scaleLength(int i) {
        return i == 200 ? 5000 : i * 5;
    }

    /**
     * Index 4, the slider minimum, maps to 0.0 and is labelled as disabled; other indices give
     * tenths, so 10 gives 1.0 and 40 gives 4.0.
     */
    public static double scalePitch(int i) {
        return i == 4 ? 0.0 : i / 10.0;
    }

    public FrameOptionScreen(@Nullable class_437 parent, class_315 gameOptions) {
        super(parent, gameOptions, TITLE);
    }

    /**
     * Adds the sliders first, then a button that opens IndividualFrameOptionScreen with this
     * screen as its parent, passing field_21336 along.
     */
    protected void method_60325() {
        this.field_51824.method_20408(FrameOptionScreen.frameOptions());

        // Add "Individual Frame Options" button
        class_4185 individualFrameButton = class_4185.method_46430(
            class_2561.method_43471("options.impact-frames.individual-frames.button"),
            button -> this.field_22787.method_1507(new IndividualFrameOptionScreen(this, this.field_21336))
        ).method_46431();
        individualFrameButton.method_47400(class_7919.method_47407(class_2561.method_43471("options.impact-frames.individual-frames.button.tooltip")));
        this.field_51824.method_20407(individualFrameButton, null);
    }
    
    /**
     * Probes frame_0.png, frame_1.png and onward until one is missing, so FRAME_COUNT ends as the
     * number of consecutive textures from 0; with frame_0..frame_3 present and frame_4 absent it
     * becomes 4, and anything past a gap is never seen.
     */
    public static void checkTextures() {
        int current = 0;
        while (true) {
            class_2960 framePath = class_2960.method_60655("impact-frames", "textures/effect/frame_" + current + ".png");
            try {
                // Only the exception matters; a found resource is discarded and the loop moves to
                // the next index.
                class_310.method_1551().method_1478().getResourceOrThrow(framePath);
            } catch (FileNotFoundException fileNotFoundException) {
                ImpactFrames.LOGGER.info("No texture found: 'frame_{}', path: '{}'", current, framePath);
                // Set before the refreshes below, since ImpactFrameTrigger.refreshFrames reads
                // FRAME_COUNT to grow or trim its list.
                ImpactFramesClient.FRAME_COUNT = current;
                refreshFrames(current);
                ImpactFramesHandler.getSelectedTrigger().refreshFrames();
                IndividualFrameOptionScreen.refreshFrames();
                break;
            }
            ++current;
        }
    }
    
    /**
     * Assigns a new count option with range 1..len, otherwise the same as the initial one; screens
     * already built keep the instance they added.
     */
    public static void refreshFrames(int len) {
        count = new class_7172<Integer>(
            "options.impact-frames.frame-options.count",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.count.tooltip")),
            (option, value) -> switch (value) {
                case 2 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.count.default"));
                default -> class_315.method_41782(option, value);
            },
            new class_7172.class_7174(1, len),
            2,
            value -> ImpactFramesHandler.getSelectedTrigger().frameCount = value
        );
    }
    /**
     * The initial range 1..5 matches the starting FRAME_COUNT; the default value 2 gets the
     * default label instead of the number.
     */
    public static class_7172<Integer> count = new class_7172<Integer>(
            "options.impact-frames.frame-options.count",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.count.tooltip")),
            (option, value) -> switch (value) {
                case 2 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.count.default"));
                default -> class_315.method_41782(option, value);
            },
            new class_7172.class_7174(1, 5),
            2,
            value -> ImpactFramesHandler.getSelectedTrigger().frameCount = value
    );
    /**
     * The range is fixed when the class initializes, so BAD_APPLE_MODE is read once; the default
     * index 20 stores 100, the same as ImpactFrameTrigger's initial length.
     */
    public static final class_7172<Integer> length = new class_7172<Integer>(
            "options.impact-frames.frame-options.length",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.length.tooltip")),
            (option, value) -> switch (value) {
                case 20 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.length.default"));
                case 200 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.length.extra"));
                default -> class_315.method_41782(option, FrameOptionScreen.scaleLength(value));
            },
            new class_7172.class_7174(1, ImpactFramesClient.BAD_APPLE_MODE ? 43800 : 200),
            20,
            value -> ImpactFramesHandler.getSelectedTrigger().length = FrameOptionScreen.scaleLength(value)
    );
    /**
     * The label prints the raw double, so the default index 6 reads 2.0 and index 3 reads 0.75.
     */
    public static final class_7172<Integer> delay = new class_7172<Integer>(
            "options.impact-frames.frame-options.delay",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.delay.tooltip")),
            (option, value) -> class_315.method_41783(option, class_2561.method_43470(String.valueOf(FrameOptionScreen.scaleDelay(value)))),
            new class_7172.class_7174(0, 18),
            6,
            value -> ImpactFramesHandler.getSelectedTrigger().delay = FrameOptionScreen.scaleDelay(value)
    );
    public static final class_7172<Boolean> enabled = class_7172.method_41750(
            "options.impact-frames.frame-options.enabled",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.enabled.tooltip")),
            true,
            value -> ImpactFramesHandler.getSelectedTrigger().enabled = value
    );
    public static final class_7172<Boolean> cinematicMode = class_7172.method_41750(
            "options.impact-frames.frame-options.cinematic-mode",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.cinematic-mode.tooltip")),
            false,
            value -> ImpactFramesHandler.getSelectedTrigger().cinematic = value
    );
    public static final class_7172<Boolean> noFreezeMode = class_7172.method_41750(
            "options.impact-frames.frame-options.no-freeze-mode",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.no-freeze-mode.tooltip")),
            false,
            value -> ImpactFramesHandler.getSelectedTrigger().noFreeze = value
    );
    /**
     * Range starts at 4, so the lowest step is the disabled 0.0 from scalePitch; the default 10
     * stores 1.0.
     */
    public static final class_7172<Integer> soundPitch = new class_7172<Integer>(
            "options.impact-frames.frame-options.pitch",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.pitch.tooltip")),
            (option, value) -> switch (value) {
                case 4 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.pitch.disable"));
                case 10 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.pitch.default"));
                default -> class_315.method_41783(option, class_2561.method_43470(String.valueOf(FrameOptionScreen.scalePitch(value))));
            },
            new class_7172.class_7174(4, 40),
            10,
            value -> ImpactFramesHandler.getSelectedTrigger().soundPitch = FrameOptionScreen.scalePitch(value)
    );

    public static final class_7172<Integer> chance = new class_7172<Integer>(
            "options.impact-frames.frame-options.chance",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.chance.tooltip")),
            (option, value) -> switch (value) {
                case 0 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.chance.disable"));
                default -> class_315.method_41783(option, class_2561.method_43470(value + "%"));
            },
            new class_7172.class_7174(0, 100),
            100,
            value -> {
                // currentChance is reset along with chance, so any decay already applied is
                // dropped whenever the slider moves.
                ImpactFramesHandler.getSelectedTrigger().chance = value;
                ImpactFramesHandler.getSelectedTrigger().currentChance = value;
            }
    );
    /**
     * Shown as a negative percentage, so 10 reads "-10%"; 0 is labelled disabled.
     */
    public static final class_7172<Integer> chanceDecay = new class_7172<Integer>(
            "options.impact-frames.frame-options.chance-decay",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.chance-decay.tooltip")),
            (option, value) -> switch (value) {
                case 0 -> class_315.method_41783(option, class_2561.method_43471("options.impact-frames.frame-options.chance-decay.disable"));
                default -> class_315.method_41783(option, class_2561.method_43470("-" + value + "%"));
            },
            new class_7172.class_7174(0, 100),
            0,
            value -> ImpactFramesHandler.getSelectedTrigger().chanceDecay = value
    );
    /**
     * Uses the same index scale as delay; the default 9 stores 6.0, matching ImpactFrameTrigger's
     * initial scaleDelay(9).
     */
    public static final class_7172<Integer> chanceRecoverDelay = new class_7172<Integer>(
            "options.impact-frames.frame-options.chance-recover-delay",
            class_7172.method_42717(class_2561.method_43471("options.impact-frames.frame-options.chance-recover-delay.tooltip")),
            (option, value) -> class_315.method_41783(option, class_2561.method_43470(String.valueOf(FrameOptionScreen.scaleDelay(value)))),
            new class_7172.class_7174(0, 18),
            9,
            value -> ImpactFramesHandler.getSelectedTrigger().chanceRecoverDelay = FrameOptionScreen.scaleDelay(value)
    );
}
