package net.minecraft;

/** Stand-in for Minecraft's BlocksAttacks component: blocks all of a hit within its angle. */
public record class_10707(double horizontalBlockingAngle) {
    public float method_67202(class_1282 source, float amount, double angle) {
        // The whole hit or nothing, where the game scales the blocked part by a base and a factor.
        return angle <= horizontalBlockingAngle ? amount : 0f;
    }
}
