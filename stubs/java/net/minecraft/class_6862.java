package net.minecraft;

import com.google.gson.JsonElement;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Minecraft's TagKey, read from data/<namespace>/tags/<registry>/<path>.json. */
public record class_6862<T>(class_5321<?> registry, class_2960 location) {
    private static final Map<class_6862<?>, Set<class_2960>> LOADED = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<?> registry, class_2960 location) {
        return new class_6862<>(registry, location);
    }

    /** The ids the tag lists; empty where no file defines it. */
    public Set<class_2960> values() {
        return LOADED.computeIfAbsent(this, tag -> {
            Set<class_2960> ids = new HashSet<>();
            try {
                // One classpath file is read and each entry is parsed as an id, where Minecraft
                // merges the tag across packs and resolves nested tag entries.
                for (JsonElement id : class_3300.json("data/" + location.namespace() + "/tags/" + registry.location().path() + "/" + location.path() + ".json").getAsJsonArray("values")) {
                    ids.add(class_2960.parse(id.getAsString()));
                }
            } catch (FileNotFoundException missing) {
                // an undefined tag is empty
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return ids;
        });
    }
}
