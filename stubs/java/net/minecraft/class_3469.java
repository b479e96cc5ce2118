package net.minecraft;

/** Stand-in for Minecraft's StatsCounter (a type only). */
public class class_3469 {
}
