/*
 * Builds render types that draw a given texture through a custom pipeline with an impact-frames
 * fragment shader: core/white for whiteOverride and core/black for blackOverride. Both pipelines
 * derive from class_10799.field_56854, set the ALPHA_CUTOUT define to 0.1, use translucent
 * blending with culling off, and bind the texture as Sampler0. Nothing is cached here, so each
 * call builds a new pipeline and render type.
 */
package fox.impact_frames.client;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class TextureOverridesManager {
    /**
     * The pipeline is built first, then wrapped by class_12247.method_75927, and the texture is
     * attached under Sampler0 before method_75938 finishes it for class_1921.method_75940.
     */
    public static class_1921 whiteOverride(class_2960 texture) {
        return class_1921.method_75940(
                "BLACK",
                class_12247.method_75927(RenderPipeline.builder(class_10799.field_56854)
                        .withLocation("misc/white_override")
                        .withShaderDefine("ALPHA_CUTOUT", 0.1F)
                        .withSampler("Sampler1")
                        .withBlend(BlendFunction.TRANSLUCENT)
                        .withCull(false)
                        .withFragmentShader(class_2960.method_60655("impact-frames", "core/white"))
                        .build())
                        .method_75934("Sampler0", texture)
                        .method_75938()
        );
    }

    public static class_1921 blackOverride(class_2960 texture) {
        // Matches whiteOverride except for the pipeline location and the core/black shader, and
        // both pass the render type name "BLACK".
        return class_1921.method_75940(
                "BLACK",
                class_12247.method_75927(RenderPipeline.builder(class_10799.field_56854)
                        .withLocation("misc/black_override")
                        .withShaderDefine("ALPHA_CUTOUT", 0.1F)
                        .withSampler("Sampler1")
                        .withBlend(BlendFunction.TRANSLUCENT)
                        .withCull(false)
                        .withFragmentShader(class_2960.method_60655("impact-frames", "core/black"))
                        .build())
                        .method_75934("Sampler0", texture)
                        .method_75938()
        );
    }
}
