package net.minecraft;

/** Stand-in for Minecraft's entity event packet. */
public class class_2663 {
    private final int entityId;
    private final byte eventId;

    public class_2663(class_1297 entity, byte eventId) {
        this.entityId = entity.id;
        this.eventId = eventId;
    }

    public byte method_11470() {
        return eventId;
    }

    public class_1297 method_11469(class_1937 level) {
        return level.getEntity(entityId);
    }
}
