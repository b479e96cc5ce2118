package net.minecraft;

/** Stand-in for Minecraft's Blocks. */
public final class class_2246 {
    public static final class_2248 AIR = new class_2248(class_2960.method_60655("minecraft", "air"));
    public static final class_2248 field_23152 = new class_2248(class_2960.method_60655("minecraft", "respawn_anchor"));
}
