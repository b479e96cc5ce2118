package net.minecraft;

/** Stand-in for Minecraft's Button. */
public class class_4185 {
    private final class_2561 message;
    private final class_4241 onPress;
    private class_7919 tooltip;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void press() {
        onPress.onPress(this);
    }

    @Override
    public String toString() {
        return "[" + message + "]" + (tooltip == null ? "" : " " + tooltip.message());
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /**
     * Only the message and action are kept; Minecraft's builder also takes position, size and
     * tooltip.
     */
    public record class_7840(class_2561 message, class_4241 onPress) {
        public class_4185 method_46431() {
            return new class_4185(message, onPress);
        }
    }
}
