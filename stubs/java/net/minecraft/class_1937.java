package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's Level: blocks, entities by id, and the game time in ticks. */
public class class_1937 {
    private final class_5819 random = new class_5819();
    private final Map<class_2338, class_2248> blocks = new HashMap<>();
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private long time;

    public class_5819 method_8409() {
        return random;
    }

    /**
     * Unset positions are air at any height, whereas Minecraft returns void air beyond the build
     * height.
     */
    public class_2248 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR);
    }

    public long method_75260() {
        return time;
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block);
    }

    public void addEntity(class_1297 entity) {
        entities.put(entity.id, entity);
    }

    public class_1297 getEntity(int id) {
        return entities.get(id);
    }

    public void tick() {
        time++;
        entities.values().forEach(class_1297::tick);
    }
}
