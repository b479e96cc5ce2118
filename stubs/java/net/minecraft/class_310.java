package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;

/** Stand-in for Minecraft's client: its world, player, screen, resources, sound and ticks. */
public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_634 connection;
    public final class_315 field_1690 = new class_315();
    public class_437 screen;
    private final class_3300 resourceManager = new class_3300();
    private final class_1144 soundManager = new class_1144();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this);
            System.out.println("screen " + screen.title);
        }
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /**
     * The task runs at once on the calling thread, where Minecraft's client queues work that
     * arrives from another thread.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /** Joins a new world: the level, the connection and the local player, then the JOIN event. */
    public void join() {
        field_1687 = new class_638();
        connection = new class_634(field_1687);
        field_1724 = new class_746(this, field_1687, connection, new class_3469(), new class_299(), new class_10185(), false);
        field_1687.addEntity(field_1724);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, new PacketSender() {}, this);
    }

    /** One client tick of 50 ms: the world's, then END_CLIENT_TICK. */
    public void tick() {
        // Time advances only here, one tick per call, where Minecraft reads the system clock.
        class_156.millis += 50;
        if (field_1687 != null) {
            field_1687.tick();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void reload() {
        ResourceManagerHelper.get(class_3264.field_14188).listeners.forEach(listener -> listener.method_14491(resourceManager));
    }
}
