package net.minecraft;

import com.google.gson.JsonElement;

import java.io.IOException;

/** Stand-in for Minecraft's SoundManager: prints each sound with the file sounds.json maps it to. */
public class class_1144 {
    public void method_4873(class_1113 sound) {
        class_2960 id = sound.method_4775();
        String file;
        try {
            JsonElement event = class_3300.json("assets/" + id.namespace() + "/sounds.json").get(id.path());
            // Only the first listed file is used, where the game picks by weight; the sound is
            // printed, not played.
            class_2960 name = class_2960.parse(event.getAsJsonObject().getAsJsonArray("sounds").get(0).getAsString());
            file = class_3300.find("assets/" + name.namespace() + "/sounds/" + name.path() + ".ogg").getPath();
            file = file.substring(file.indexOf("assets/"));
        } catch (IOException | RuntimeException e) {
            file = "none";
        }
        System.out.println("sound " + id + " volume " + sound.method_4781() + " pitch " + sound.method_4782() + " file " + file);
    }
}
