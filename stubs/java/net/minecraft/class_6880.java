package net.minecraft;

/** Stand-in for Minecraft's Holder: a registered value's key. */
public record class_6880<T>(class_5321<T> key) {
    public class_5321<T> method_40237() {
        return key;
    }
}
