package net.minecraft;

/** Stand-in for Minecraft's InputConstants. */
public final class class_3675 {
    public static final class_306 field_16237 = new class_306(-1);

    public record class_306(int value) {
        public int method_1444() {
            return value;
        }
    }

    /**
     * Has one constant here; Minecraft's enum has three.
     */
    public enum class_307 {
        field_1668
    }
}
