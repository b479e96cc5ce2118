package net.minecraft;

/** Stand-in for Minecraft's Options. */
public class class_315 {
    public static class_2561 method_41783(class_2561 caption, class_2561 value) {
        // The two texts' strings are joined here, where Minecraft builds a translated
        // generic-value label.
        return class_2561.method_43470(caption + ": " + value);
    }

    public static class_2561 method_41782(class_2561 caption, int value) {
        return method_41783(caption, class_2561.method_43470(String.valueOf(value)));
    }

    /** Where the game writes options.txt, the stand-in says so. */
    public void method_1640() {
        System.out.println("options saved");
    }
}
