package net.minecraft;

/** Stand-in for Minecraft's Screen. */
public abstract class class_437 {
    public final class_2561 title;
    protected class_310 field_22787;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Called as the screen opens. */
    public void init(class_310 client) {
        // No width or height is kept, unlike Minecraft.
        field_22787 = client;
    }
}
