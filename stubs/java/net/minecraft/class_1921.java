package net.minecraft;

/** Stand-in for Minecraft's RenderType: nothing is drawn, the layer keeps its setup. */
public record class_1921(String name, class_12247 setup) {
    public static class_1921 method_75940(String name, class_12247 setup) {
        return new class_1921(name, setup);
    }
}
