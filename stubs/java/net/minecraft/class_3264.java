package net.minecraft;

/** Stand-in for Minecraft's PackType. */
public enum class_3264 {
    /**
     * Minecraft's PackType has two constants; this stub keeps one.
     */
    field_14188
}
