package net.minecraft;

/** Stand-in for Minecraft's SimpleSoundInstance. */
public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final float volume;
    private final float pitch;
    private final boolean relative;

    /**
     * Only id, volume, pitch and relative are kept; the game keeps every argument.
     */
    public class_1109(class_2960 id, class_3419 source, float volume, float pitch, class_5819 random, boolean looping, int delay, class_1113.class_1114 attenuation, double x, double y, double z, boolean relative) {
        this.id = id;
        this.volume = volume;
        this.pitch = pitch;
        this.relative = relative;
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }

    @Override
    public float method_4781() {
        return volume;
    }

    @Override
    public float method_4782() {
        return pitch;
    }

    @Override
    public boolean method_4785() {
        return relative;
    }
}
