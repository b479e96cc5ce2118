package net.minecraft;

/** Stand-in for Minecraft's Item. */
public record class_1792(class_2960 id) {
    public class_6880<class_1792> method_40131() {
        // Builds a fresh holder each call, unlike Minecraft, which returns the item's one stored
        // holder.
        return new class_6880<>(new class_5321<>(class_7924.field_41197.location(), id));
    }
}
