package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemStack; a shield carries the blocks-attacks component. */
public class class_1799 {
    private final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();
    /** Seconds a hit with this item disables a shield. */
    public final float disableBlockingSeconds;

    public class_1799(class_1792 item, float disableBlockingSeconds) {
        this.item = item;
        this.disableBlockingSeconds = disableBlockingSeconds;
        if (item.equals(class_1802.SHIELD)) {
            components.put(class_9334.field_56396, new class_10707(Math.toRadians(90)));
        }
    }

    public boolean method_7960() {
        // Empty only for air; the game also counts a stack of zero items as empty.
        return item.equals(class_1802.AIR);
    }

    public boolean method_31574(class_1792 other) {
        return item.equals(other);
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334<T> type) {
        return (T) components.get(type);
    }

    /** The damage source of a hit with this item: the attacker's own. */
    public class_1282 method_75220(class_1297 attacker, Supplier<class_1282> attackerSource) {
        return attackerSource.get();
    }
}
