package net.minecraft;

/** Stand-in for Minecraft's MaceItem. */
public final class class_9362 {
    /** A smash needs a fall of more than 1.5 blocks. */
    public static boolean method_58659(class_1309 attacker) {
        // Minecraft also rules out an attacker that is gliding.
        return attacker.field_6017 > 1.5;
    }
}
