package net.minecraft;

/** Stand-in for Minecraft's KeyMapping: counts the clicks not yet consumed. */
public class class_304 {
    public final String name;
    private int clicks;

    /**
     * The key type, code and category are dropped, unlike Minecraft's KeyMapping, which keeps
     * them.
     */
    public class_304(String name, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.name = name;
    }

    public boolean method_1436() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public void click() {
        clicks++;
    }

    public record class_11900(class_2960 id) {
    }
}
