package net.minecraft;

/** Stand-in for Minecraft's DamageSource. */
public record class_1282(class_5321<?> type, class_1297 direct, class_1297 causing, class_243 position) {
    public boolean method_49708(class_5321<?> key) {
        return type.equals(key);
    }

    public class_1297 method_5526() {
        return direct;
    }

    public class_1297 method_5529() {
        return causing;
    }

    /** The given position, else where the direct entity is. */
    public class_243 method_5510() {
        return position != null ? position : direct != null ? direct.method_73189() : null;
    }
}
