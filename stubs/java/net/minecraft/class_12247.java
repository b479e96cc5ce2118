package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's RenderSetup: a pipeline and the textures bound to its samplers. */
public record class_12247(RenderPipeline pipeline, Map<String, class_2960> textures) {
    public static class_12248 method_75927(RenderPipeline pipeline) {
        return new class_12248(pipeline);
    }

    public static class class_12248 {
        private final RenderPipeline pipeline;
        private final Map<String, class_2960> textures = new HashMap<>();

        class_12248(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        public class_12248 method_75934(String sampler, class_2960 texture) {
            textures.put(sampler, texture);
            return this;
        }

        public class_12247 method_75938() {
            return new class_12247(pipeline, Map.copyOf(textures));
        }
    }
}
