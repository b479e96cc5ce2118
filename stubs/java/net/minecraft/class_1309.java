package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

/** Stand-in for Minecraft's LivingEntity. */
public class class_1309 extends class_1297 {
    protected Object2LongMap<class_1297> field_63292;
    protected class_1799 field_6277;
    private class_1282 field_6276;
    private long field_6226;
    public float health = 20;
    public float maxHealth = 20;
    public int useItemRemaining;
    public class_1799 blockingWith;
    public boolean onClimbable;
    public boolean blind;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public class_1309 method_72393() {
        return this;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    /** The last damage source, forgotten 40 ticks after it struck. */
    public class_1282 method_6081() {
        if (method_73183().method_75260() - field_6226 > 40L) {
            field_6276 = null;
        }
        return field_6276;
    }

    public class_1799 method_62821() {
        return blockingWith;
    }

    public int method_6014() {
        return useItemRemaining;
    }

    public boolean method_6101() {
        return onClimbable;
    }

    public boolean method_74025() {
        return blind;
    }

    /** Event 3 is death: the death sound, then no health left. */
    @Override
    public void method_5711(byte event) {
        if (event == 3) {
            // Volume and pitch are fixed at 1, where the game varies the pitch at random.
            method_5783(method_6002(), 1f, 1f);
            health = 0;
        }
    }

    public class_3414 method_6002() {
        return class_3414.method_47908(class_2960.method_60655("minecraft", "entity.generic.death"));
    }

    /** The damage event sent by the server. */
    public void method_48922(class_1282 source) {
        // Only the source and its tick are kept; the game also plays the hurt animation and sound.
        field_6276 = source;
        field_6226 = method_73183().method_75260();
    }

    @Override
    public void tick() {
        if (useItemRemaining > 0) {
            useItemRemaining--;
        }
    }
}
