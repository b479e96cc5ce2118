/*
 * Builds the options screen for the per-frame settings of the selected trigger: a set-all section,
 * then a stretch toggle and foreground and background RGB sliders for each of the first
 * FRAME_COUNT frames. Each slider and toggle writes through IntInstance.setValue or setStretch.
 * These store into the selected trigger's frameOptions entry, or into static set-all fields when
 * the id is -1. The apply button copies the set-all values onto every frame's options and reopens
 * the screen so its widgets show the new values.
 */
package fox.impact_frames.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_7172;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class IndividualFrameOptionScreen extends class_4667 {

    private static final class_2561 TITLE = class_2561.method_43471("options.impact-frames.individual-frames.title");
    /**
     * Shared across screen instances; it starts with ids 0 to 4 and refreshFrames resizes it.
     * Building these entries writes default colours into the selected trigger's frameOptions at
     * ids 0 to 4, so those entries must exist.
     */
    public static final ArrayList<FrameOptionInstances> frameOptionInstances = new ArrayList<>(List.of(
            new FrameOptionInstances(0),
            new FrameOptionInstances(1),
            new FrameOptionInstances(2),
            new FrameOptionInstances(3),
            new FrameOptionInstances(4)
    ));

    /**
     * Staging values for the set-all section; the id -1 instances and setFlash write them, and the
     * apply button reads them.
     */
    public static boolean stretchAll = false;
    public static boolean setAllFlash = true;
    public static int setAllFRed = 255;
    public static int setAllFGreen = 255;
    public static int setAllFBlue = 255;

    public static int setAllBRed = 0;
    public static int setAllBGreen = 0;
    public static int setAllBBlue = 0;
    /**
     * Its id of -1 routes every write to the static set-all fields instead of to a trigger.
     */
    public static final FrameOptionInstances setAll = new FrameOptionInstances(-1);
    public static final class_7172<Boolean> setFlash = class_7172.method_41750("options.impact-frames.individual-frames.set-all.flash", class_7172.method_42717(class_2561.method_43471("options.impact-frames.individual-frames.set-all.flash.tooltip")), true, value -> setAllFlash = value);

    public static class_7172<Boolean> newStretch(Consumer<Boolean> set) {
        return class_7172.method_41750("options.impact-frames.individual-frames.stretch-texture", class_7172.method_42717(class_2561.method_43471("options.impact-frames.individual-frames.stretch-texture.tooltip")), false, set);
    }

    public static class_7172<Integer> newColorSlider(String color, int def, FrameOptionInstances.ColorOptions.IntInstance val) {
        // Slider from 0 to 255 that starts at def; each change is passed to val.setValue.
        return new class_7172<>("options.impact-frames.individual-frames.color." + color,
                class_7172.method_42717(class_2561.method_43471("options.impact-frames.individual-frames.color." + color + ".tooltip")),
                (caption, value) -> class_315.method_41782(caption, value), new class_7172.class_7174(0, 255), def,
                val::setValue
        );
    }

    public IndividualFrameOptionScreen(@Nullable class_437 screen, class_315 options) {
        super(screen, options, TITLE);
    }

    public static void refreshFrames(){
        // Grows by appending ids equal to the current size, so each id stays equal to its list
        // position; shrinking drops entries from the end.
        while (ImpactFramesClient.FRAME_COUNT > frameOptionInstances.size()){
            frameOptionInstances.add(new FrameOptionInstances(frameOptionInstances.size()));
        }
        while (ImpactFramesClient.FRAME_COUNT < frameOptionInstances.size()){
            frameOptionInstances.removeLast();
        }
    }

    @Override
    protected void method_60325() {

        this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames.set-all"));
        this.field_51824.method_20408(new class_7172[]{setAll.stretchTexture, setFlash});

        class_4185 applyButton = class_4185.method_46430(class_2561.method_43471("options.impact-frames.individual-frames.set-all.apply"), button -> {
            //* Applies the chosen values for every entry in the list
            for (FrameOptionInstances frameOptionInstance : frameOptionInstances) {
                // Both the option's value and the trigger's stored flag are set from stretchAll.
                frameOptionInstance.stretchTexture.method_41748(stretchAll);
                frameOptionInstance.setStretch(stretchAll);

                // With flash on, odd ids swap the two colours, giving alternating frames: ids 0, 2
                // and 4 put the foreground set-all colour in front, while ids 1 and 3 put the
                // background one in front.
                if(setAllFlash && frameOptionInstance.id % 2 != 0){
                    frameOptionInstance.foregroundOptions.red.method_41748(setAllBRed);
                    frameOptionInstance.foregroundOptions.green.method_41748(setAllBGreen);
                    frameOptionInstance.foregroundOptions.blue.method_41748(setAllBBlue);

                    frameOptionInstance.backgroundOptions.red.method_41748(setAllFRed);
                    frameOptionInstance.backgroundOptions.green.method_41748(setAllFGreen);
                    frameOptionInstance.backgroundOptions.blue.method_41748(setAllFBlue);
                } else {
                    frameOptionInstance.foregroundOptions.red.method_41748(setAllFRed);
                    frameOptionInstance.foregroundOptions.green.method_41748(setAllFGreen);
                    frameOptionInstance.foregroundOptions.blue.method_41748(setAllFBlue);

                    frameOptionInstance.backgroundOptions.red.method_41748(setAllBRed);
                    frameOptionInstance.backgroundOptions.green.method_41748(setAllBGreen);
                    frameOptionInstance.backgroundOptions.blue.method_41748(setAllBBlue);
                }
            }

            // After method_1640 is called on the game options, a fresh screen with the same
            // field_21335 and field_21336 opens, so every widget is rebuilt from the values just
            // set.
            field_22787.field_1690.method_1640();
            field_22787.method_1507(new IndividualFrameOptionScreen(field_21335, field_21336));
        }).method_46431();
        applyButton.method_47400(class_7919.method_47407(class_2561.method_43471("options.impact-frames.individual-frames.set-all.apply.tooltip")));
        this.field_51824.method_20407(applyButton, null);

        this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames.color.foreground"));
        this.field_51824.method_20408(setAll.foregroundOptions.getInstances());

        this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames.color.background"));
        this.field_51824.method_20408(setAll.backgroundOptions.getInstances());

        // Reads the static list by index, so the list needs at least FRAME_COUNT entries, which
        // refreshFrames provides.
        for (int i = 0; i < ImpactFramesClient.FRAME_COUNT; i++) {
            FrameOptionInstances optionInstances = frameOptionInstances.get(i);

            // Headings number frames from 1, while ids start at 0.
            this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames").method_27693(" " + (i + 1)));
            this.field_51824.method_20408(new class_7172[]{optionInstances.stretchTexture});

            this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames.color.foreground"));
            this.field_51824.method_20408(optionInstances.foregroundOptions.getInstances());

            this.field_51824.method_75365(class_2561.method_43471("options.impact-frames.individual-frames.color.background"));
            this.field_51824.method_20408(optionInstances.backgroundOptions.getInstances());

        }
    }

    @Environment(EnvType.CLIENT)
    public static class FrameOptionInstances {

        public int id;
        public ColorOptions foregroundOptions;
        public ColorOptions backgroundOptions;
        public class_7172<Boolean> stretchTexture;

        @Environment(EnvType.CLIENT)
        public static class ColorOptions {
            public IntInstance redValue, greenValue, blueValue;
            public class_7172<Integer> red, green, blue;

            @Environment(EnvType.CLIENT)
            public static class IntInstance {
                /**
                 * An id of -1 marks the set-all instance; index picks the channel, with 0 for red,
                 * 1 for green and any other value for blue.
                 */
                private final int id;
                private final boolean foreground;
                public int index;
                public IntInstance(int id, boolean foreground, int index, int def){

                    this.id = id;
                    this.foreground = foreground;
                    this.index = index;
                    // Applies def at once, so building an instance with id 0 or more writes the
                    // default into the selected trigger's frameOptions entry at that id.
                    setValue(def);
                }

                public void setValue(int val){
                    if(id == -1){
                        if(foreground){
                            switch (index) {
                                case 0 -> {
                                    setAllFRed = val;
                                }
                                case 1 -> {
                                    setAllFGreen = val;
                                }
                                default -> {
                                    setAllFBlue = val;
                                }
                            }
                        } else {
                            switch (index) {
                                case 0 -> {
                                    setAllBRed = val;
                                }
                                case 1 -> {
                                    setAllBGreen = val;
                                }
                                default -> {
                                    setAllBBlue = val;
                                }
                            }
                        }
                    } else{

                        if(foreground) {
                            // Writes into whichever trigger is selected at the time of the call,
                            // not one fixed when the instance was built.
                            ImpactFramesHandler.getSelectedTrigger().frameOptions.get(id).foregroundColor[index] = val;
                        } else {
                            ImpactFramesHandler.getSelectedTrigger().frameOptions.get(id).backgroundColor[index] = val;
                        }
                    }
                }
            }

            public ColorOptions(int id, boolean foreground) {

                // Evaluates as (id % 2 == 1) != foreground, so id 0 gets a white foreground and
                // black background, and id 1 gets the reverse. For the set-all id -1, Java gives
                // -1 % 2 as -1, so it follows the even pattern. In BAD_APPLE_MODE every foreground
                // is white and every background black.
                boolean white = ImpactFramesClient.BAD_APPLE_MODE ? foreground : id % 2 == 1 != foreground;

                redValue = new IntInstance(id, foreground, 0, white ? 255 : 0);
                greenValue = new IntInstance(id, foreground, 1, white ? 255 : 0);
                blueValue = new IntInstance(id, foreground, 2, white ? 255 : 0);

                this.red = newColorSlider("red", white ? 255 : 0, redValue);
                this.green = newColorSlider("green", white ? 255 : 0, greenValue);
                this.blue = newColorSlider("blue", white ? 255 : 0, blueValue);
            }

            /**
             * Pushes the three sliders' current values through setValue, and so into the trigger
             * or the set-all fields.
             */
            public void update() {
                redValue.setValue(this.red.method_41753());
                greenValue.setValue(this.green.method_41753());
                blueValue.setValue(this.blue.method_41753());
            }

            public class_7172<?>[] getInstances() {
                return new class_7172[]{red, green, blue};
            }
        }

        public void setStretch(boolean value)
        {
            if(id == -1) {
                stretchAll = value;
            } else {
                ImpactFramesHandler.getSelectedTrigger().frameOptions.get(id).stretchTexture = value;
            }
        }

        /**
         * The stretch toggle starts false and does not write during construction; only the colour
         * options store values while the object is built.
         */
        public FrameOptionInstances(int id) {

            this.id = id;

            this.stretchTexture = newStretch(this::setStretch);

            this.foregroundOptions = new ColorOptions(id, true);
            this.backgroundOptions = new ColorOptions(id, false);
        }

        /**
         * Re-sends every current option value, colours first and then stretch, to wherever this id
         * writes.
         */
        public void update() {
            this.foregroundOptions.update();
            this.backgroundOptions.update();

            setStretch(this.stretchTexture.method_41753());
        }
    }
}
