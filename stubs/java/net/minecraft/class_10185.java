package net.minecraft;

/** Stand-in for Minecraft's ClientInput (a type only). */
public class class_10185 {
}
