package net.minecraft;

/** Stand-in for Minecraft's ItemStackRenderState (a type only). */
public class class_10444 {
}
