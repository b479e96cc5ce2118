package net.minecraft;

/** Stand-in for Minecraft's EntityHitResult (a type only). */
public class class_3966 {
}
