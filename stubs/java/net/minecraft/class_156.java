package net.minecraft;

/** Stand-in for Minecraft's Util: its millisecond clock advances 50 ms with each client tick. */
public final class class_156 {
    static long millis;

    public static long method_658() {
        // A counter, not the system clock as in the game.
        return millis;
    }
}
