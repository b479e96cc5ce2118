package net.minecraft;

/** Stand-in for Minecraft's ClientPacketListener. */
public class class_634 {
    private class_638 field_3699;

    public class_634(class_638 level) {
        field_3699 = level;
    }

    /** Hands an entity event to its entity. */
    public void method_11148(class_2663 packet) {
        // No hand-off to the client thread happens here, unlike Minecraft's listener.
        class_1297 entity = packet.method_11469(field_3699);
        if (entity != null) {
            entity.method_5711(packet.method_11470());
        }
    }
}
