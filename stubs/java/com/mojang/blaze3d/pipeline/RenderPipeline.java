package com.mojang.blaze3d.pipeline;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3300;

/** Stand-in for Blaze3D's RenderPipeline: it keeps its settings, and its fragment shader must exist. */
public record RenderPipeline(List<Snippet> snippets, Map<String, Object> settings, class_2960 fragmentShader) {
    public static Builder builder(Snippet... snippets) {
        return new Builder(List.of(snippets));
    }

    public record Snippet(String name) {
    }

    public static class Builder {
        private final List<Snippet> snippets;
        private final Map<String, Object> settings = new HashMap<>();
        private class_2960 fragmentShader;

        Builder(List<Snippet> snippets) {
            this.snippets = snippets;
        }

        public Builder withLocation(String location) {
            settings.put("location", location);
            return this;
        }

        public Builder withShaderDefine(String name, float value) {
            settings.put("define " + name, value);
            return this;
        }

        public Builder withSampler(String sampler) {
            settings.put("sampler " + sampler, true);
            return this;
        }

        public Builder withBlend(BlendFunction blend) {
            settings.put("blend", blend);
            return this;
        }

        public Builder withCull(boolean cull) {
            settings.put("cull", cull);
            return this;
        }

        public Builder withFragmentShader(class_2960 shader) {
            fragmentShader = shader;
            return this;
        }

        /** Fails where the fragment shader is not at assets/<namespace>/shaders/<path>.fsh. */
        public RenderPipeline build() {
            try {
                // Unlike Blaze3D, whose build only checks that required fields such as the
                // fragment shader were set, this one also fails when the .fsh file is absent, and
                // with none set it throws NullPointerException.
                class_3300.find("assets/" + fragmentShader.namespace() + "/shaders/" + fragmentShader.path() + ".fsh");
            } catch (FileNotFoundException e) {
                throw new IllegalStateException("Missing fragment shader " + fragmentShader, e);
            }
            return new RenderPipeline(snippets, Map.copyOf(settings), fragmentShader);
        }
    }
}
