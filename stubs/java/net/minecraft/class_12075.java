package net.minecraft;

/** Stand-in for Minecraft's CameraRenderState (a type only). */
public class class_12075 {
}
