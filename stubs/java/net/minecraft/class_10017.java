package net.minecraft;

/** Stand-in for Minecraft's EntityRenderState (a type only). */
public class class_10017 {
}
