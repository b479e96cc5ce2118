package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's ResourceManager: the packs are the classpath. */
public class class_3300 {
    public URL getResourceOrThrow(class_2960 id) throws FileNotFoundException {
        return find("assets/" + id.namespace() + "/" + id.path());
    }

    public static URL find(String path) throws FileNotFoundException {
        // Any classpath match wins, with no pack order or overrides as in Minecraft's resource
        // manager.
        URL url = class_3300.class.getClassLoader().getResource(path);
        if (url == null) {
            throw new FileNotFoundException(path);
        }
        return url;
    }

    public static JsonObject json(String path) throws IOException {
        try (Reader reader = new InputStreamReader(find(path).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
