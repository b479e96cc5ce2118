package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's OptionsList: headers, options and buttons, one row each. */
public class class_353 {
    public final List<Object> rows = new ArrayList<>();

    public void method_20408(class_7172<?>... options) {
        rows.addAll(List.of(options));
    }

    /**
     * Each button gets its own row, where Minecraft sets such a pair side by side.
     */
    public void method_20407(class_4185 widget, class_4185 other) {
        rows.add(widget);
        if (other != null) {
            rows.add(other);
        }
    }

    public void method_75365(class_2561 header) {
        rows.add(header);
    }
}
