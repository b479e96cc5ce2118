package net.minecraft;

/** Stand-in for Minecraft's ClientRecipeBook (a type only). */
public class class_299 {
}
