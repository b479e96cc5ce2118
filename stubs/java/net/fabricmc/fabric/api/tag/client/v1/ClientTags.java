package net.fabricmc.fabric.api.tag.client.v1;

import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

/** Stand-in for Fabric API's ClientTags: tags as the data files on the classpath list them. */
public final class ClientTags {
    public static Set<class_2960> getOrCreateLocalTag(class_6862<?> tag) {
        return tag.values();
    }

    public static boolean isInLocal(class_6862<?> tag, class_5321<?> key) {
        return getOrCreateLocalTag(tag).contains(key.location());
    }
}
