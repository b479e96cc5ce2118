package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;

/** Stand-in for Minecraft's OptionInstance: a whole number in a range, or on/off. */
public class class_7172<T> {
    private final class_2561 caption;
    private final class_7303<T> toString;
    /** Null for on/off options. */
    public final class_7174 range;
    private final Consumer<T> onChange;
    private T value;

    /**
     * The tooltip argument is dropped, where Minecraft keeps it for the option's widget.
     */
    public class_7172(String key, class_7277<T> tooltip, class_7303<T> toString, class_7174 range, T initial, Consumer<T> onChange) {
        this.caption = class_2561.method_43471(key);
        this.toString = toString;
        this.range = range;
        this.value = initial;
        this.onChange = onChange;
    }

    public static class_7172<Boolean> method_41750(String key, class_7277<Boolean> tooltip, boolean initial, Consumer<Boolean> onChange) {
        return new class_7172<>(key, tooltip, (caption, value) -> class_315.method_41783(caption, class_2561.method_43470(value ? "ON" : "OFF")), null, initial, onChange);
    }

    public static <T> class_7277<T> method_42717(class_2561 text) {
        return value -> class_7919.method_47407(text);
    }

    public T method_41753() {
        return value;
    }

    /** Sets the value; onChange runs only when it differs. */
    public void method_41748(T value) {
        // No range check is made, where Minecraft validates the value first and falls back to the
        // initial value.
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            onChange.accept(value);
        }
    }

    @Override
    public String toString() {
        return toString.toString(caption, value).toString();
    }

    public interface class_7303<T> {
        class_2561 toString(class_2561 caption, T value);
    }

    public interface class_7277<T> {
        class_7919 apply(T value);
    }

    public record class_7174(int min, int max) {
    }
}
