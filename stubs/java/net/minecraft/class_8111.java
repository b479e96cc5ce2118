package net.minecraft;

/** Stand-in for Minecraft's DamageTypes. */
public final class class_8111 {
    public static final class_5321<Object> field_63287 = key(class_2960.method_60655("minecraft", "spear"));
    public static final class_5321<Object> field_42332 = key(class_2960.method_60655("minecraft", "player_explosion"));
    public static final class_5321<Object> field_42334 = key(class_2960.method_60655("minecraft", "bad_respawn_point"));
    public static final class_5321<Object> PLAYER_ATTACK = key(class_2960.method_60655("minecraft", "player_attack"));

    public static class_5321<Object> key(class_2960 id) {
        return new class_5321<>(class_7924.DAMAGE_TYPE.location(), id);
    }
}
