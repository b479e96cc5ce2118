package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft's RandomSource. */
public class class_5819 extends Random {
    /** A whole number from min to max, both included. */
    public int method_39332(int min, int max) {
        return nextInt(min, max + 1);
    }
}
