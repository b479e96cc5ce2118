package net.minecraft;

/** Stand-in for Minecraft's Registries: the keys of the registries. */
public final class class_7924 {
    public static final class_5321<Object> field_41197 = registry("item");
    public static final class_5321<Object> field_41266 = registry("entity_type");
    public static final class_5321<Object> BLOCK = registry("block");
    public static final class_5321<Object> DAMAGE_TYPE = registry("damage_type");

    private static class_5321<Object> registry(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", path));
    }
}
