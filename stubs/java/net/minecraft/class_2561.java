package net.minecraft;

import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.stub.Main;

/**
 * Stand-in for Minecraft's Component, resolved to its text at once. Translations come from
 * assets/<mod id>/lang/en_us.json of each mod in a fabric.mod.json.
 */
public class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final StringBuilder text;

    static {
        try {
            for (JsonObject mod : Main.mods()) {
                addLanguage(mod.get("id").getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void addLanguage(String namespace) throws IOException {
        try {
            JsonObject lang = class_3300.json("assets/" + namespace + "/lang/en_us.json");
            lang.keySet().forEach(key -> LANGUAGE.put(key, lang.get(key).getAsString()));
        } catch (FileNotFoundException missing) {
            // a namespace without translations
        }
    }

    private class_2561(String text) {
        this.text = new StringBuilder(text);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    /** The translation, or the key itself where there is none. */
    public static class_2561 method_43471(String key) {
        // Resolved once here; the game looks a translation up again when the language changes.
        return new class_2561(LANGUAGE.getOrDefault(key, key));
    }

    public class_2561 method_54663(int rgb) {
        // The colour is ignored, where the game stores it in the style.
        return this;
    }

    public class_2561 method_27693(String more) {
        text.append(more);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
