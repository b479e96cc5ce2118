package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper. */
public final class KeyBindingHelper {
    /** The registered key mappings by name, the ones the game polls. */
    public static final Map<String, class_304> KEYS = new LinkedHashMap<>();

    public static class_304 registerKeyBinding(class_304 key) {
        if (KEYS.putIfAbsent(key.name, key) != null) {
            throw new IllegalArgumentException("Key " + key.name + " is already registered");
        }
        return key;
    }
}
