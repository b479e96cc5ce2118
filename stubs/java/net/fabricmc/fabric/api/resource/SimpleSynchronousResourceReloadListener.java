package net.fabricmc.fabric.api.resource;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

/** Stand-in for Fabric API's SimpleSynchronousResourceReloadListener. */
public interface SimpleSynchronousResourceReloadListener {
    class_2960 getFabricId();

    /** Runs on each resource reload. */
    void method_14491(class_3300 resourceManager);
}
