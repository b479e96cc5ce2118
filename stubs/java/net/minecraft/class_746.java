package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

/** Stand-in for Minecraft's LocalPlayer: its sounds play through the sound manager. */
public class class_746 extends class_1657 {
    public class_746(class_310 minecraft, class_638 level, class_634 connection, class_3469 stats, class_299 recipeBook, class_10185 input, boolean wasShiftKeyDown) {
        // A random id named Player is used, not the signed-in user's profile as in Minecraft.
        super(level, new GameProfile(UUID.randomUUID(), "Player"));
    }

    @Override
    public boolean method_7340() {
        return true;
    }

    @Override
    public void method_5783(class_3414 sound, float volume, float pitch) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound.comp_3319(), class_3419.field_15253, volume, pitch, class_1113.method_43221(), false, 0, class_1113.class_1114.field_5478, 0, 0, 0, true));
    }
}
