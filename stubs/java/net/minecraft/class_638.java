package net.minecraft;

/** Stand-in for Minecraft's ClientLevel. */
public class class_638 extends class_1937 {
}
