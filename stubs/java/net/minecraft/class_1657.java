package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in for Minecraft's Player. */
public class class_1657 extends class_1309 {
    public class_1799 mainHand = new class_1799(class_1802.AIR, 0);
    public float attackStrength = 1;

    public class_1657(class_1937 level, GameProfile profile) {
        super(class_1299.field_6097, level);
    }

    public boolean method_7340() {
        return false;
    }

    public class_1799 method_59958() {
        return mainHand;
    }

    public float method_7261(float partialTick) {
        // A fixed value, where the game derives it from the ticks since the last swing.
        return attackStrength;
    }

    public float method_67125() {
        return mainHand.disableBlockingSeconds;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "overlay " : "chat ") + message);
    }
}
