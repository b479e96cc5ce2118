package net.minecraft;

/** Stand-in for Minecraft's Items. */
public final class class_1802 {
    public static final class_1792 AIR = new class_1792(class_2960.method_60655("minecraft", "air"));
    public static final class_1792 SHIELD = new class_1792(class_2960.method_60655("minecraft", "shield"));
    public static final class_1792 field_49814 = new class_1792(class_2960.method_60655("minecraft", "mace"));
}
