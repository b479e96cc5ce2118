/*
 * Carries only a name here, where Blaze3D's BlendFunction holds source and destination blend
 * factors.
 */
package com.mojang.blaze3d.pipeline;

/** Stand-in for Blaze3D's BlendFunction. */
public record BlendFunction(String name) {
    public static final BlendFunction TRANSLUCENT = new BlendFunction("translucent");
}
