package net.minecraft;

/** Stand-in for Minecraft's Vec3. */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350);
    }

    public class_243 method_61888(double d) {
        return new class_243(field_1352 - d, field_1351 - d, field_1350 - d);
    }

    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }

    public class_243 method_1029() {
        double length = Math.sqrt(method_1026(this));
        return length < 1.0E-5 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public boolean method_24802(class_243 other, double distance) {
        class_243 d = method_1020(other);
        return d.method_1026(d) < distance * distance;
    }

    public boolean method_55230(class_243 other, double horizontal, double vertical) {
        class_243 d = method_1020(other);
        return d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350 < horizontal * horizontal && Math.abs(d.field_1351) < vertical;
    }
}
