package net.minecraft;

/** Stand-in for Minecraft's SoundInstance. */
public interface class_1113 {
    class_2960 method_4775();

    float method_4781();

    float method_4782();

    boolean method_4785();

    static class_5819 method_43221() {
        return new class_5819();
    }

    /**
     * Has one constant here; Minecraft's enum has two.
     */
    enum class_1114 {
        field_5478
    }
}
