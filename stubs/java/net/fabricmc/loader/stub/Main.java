package net.fabricmc.loader.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the classpath, calls the mods' client
 * entrypoints, then starts the stand-in Minecraft client. MixinClassLoader applies the mixins.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        launch();
        Class.forName("net.minecraft.Console", true, ClassLoader.getSystemClassLoader()).getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Creates each client entrypoint and calls onInitializeClient. */
    public static void launch() throws ReflectiveOperationException, IOException {
        for (JsonObject mod : mods()) {
            if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("client")) {
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    // Takes each entry as a plain class name; Fabric Loader also accepts objects
                    // that name an adapter, and those fail here.
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, ClassLoader.getSystemClassLoader());
                    ((ClientModInitializer) type.getConstructor().newInstance()).onInitializeClient();
                }
            }
        }
    }

    /** Every fabric.mod.json on the classpath. */
    public static List<JsonObject> mods() throws IOException {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}
