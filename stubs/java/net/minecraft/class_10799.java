package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** Stand-in for Minecraft's RenderPipelines. */
public final class class_10799 {
    public static final RenderPipeline.Snippet field_56854 = new RenderPipeline.Snippet("matrices_fog");
}
