package net.minecraft;

/** Stand-in for Minecraft's DataComponents, each instance a component type. */
public final class class_9334<T> {
    public static final class_9334<class_10707> field_56396 = new class_9334<>();
}
