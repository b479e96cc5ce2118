package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's EntityType: one instance for each id. */
public final class class_1299<T> {
    private static final Map<class_2960, class_1299<?>> TYPES = new HashMap<>();
    public static final class_1299<class_1657> field_6097 = byId(class_2960.method_60655("minecraft", "player"));
    private final class_6880<class_1299<?>> holder;

    private class_1299(class_2960 id) {
        holder = new class_6880<>(new class_5321<>(class_7924.field_41266.location(), id));
    }

    @SuppressWarnings("unchecked")
    public static <T> class_1299<T> byId(class_2960 id) {
        // Any id makes a type on first use, whereas Minecraft's entity types come only from its
        // registry.
        return (class_1299<T>) TYPES.computeIfAbsent(id, class_1299::new);
    }

    public class_6880<class_1299<?>> method_40124() {
        return holder;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return tag.values().contains(holder.key().location());
    }
}
