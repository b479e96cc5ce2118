package net.minecraft;

/** Stand-in for Minecraft's Entity. */
public class class_1297 {
    private static int lastId;
    public final int id = ++lastId;
    private final class_1299<?> type;
    private final class_1937 level;
    public class_243 position = new class_243(0, 0, 0);
    public float yHeadRot;
    public double field_6017;
    public boolean onGround = true;
    public boolean sprinting;
    public boolean inWater;
    public boolean passenger;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public boolean method_5779(class_1297 entity) {
        return this == entity;
    }

    public class_1309 method_72393() {
        return null;
    }

    /** On the client an entity's own sounds are not played; the local player's are. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    /**
     * Returns the current position for any partial tick, where the game blends the previous and
     * current positions.
     */
    public class_243 method_30950(float partialTick) {
        return position;
    }

    public class_243 method_73189() {
        return position;
    }

    public class_1937 method_73183() {
        return level;
    }

    /** The unit vector the entity looks along, from its pitch and yaw in degrees. */
    public class_243 method_5631(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double y = Math.toRadians(-yaw);
        return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public float method_5791() {
        return yHeadRot;
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5799() {
        return inWater;
    }

    public boolean method_5765() {
        return passenger;
    }

    public boolean method_5624() {
        return sprinting;
    }

    /** An entity event sent by the server. */
    public void method_5711(byte event) {
    }

    public void tick() {
    }
}
