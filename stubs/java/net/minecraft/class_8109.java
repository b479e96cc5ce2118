package net.minecraft;

/** Stand-in for Minecraft's DamageSources. */
public class class_8109 {
    public class_1282 method_48802(class_1657 player) {
        return new class_1282(class_8111.PLAYER_ATTACK, player, player, null);
    }
}
