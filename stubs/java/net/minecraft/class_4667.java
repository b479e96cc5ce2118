package net.minecraft;

/** Stand-in for Minecraft's OptionsSubScreen: its rows are added as it opens. */
public abstract class class_4667 extends class_437 {
    protected final class_437 field_21335;
    protected final class_315 field_21336;
    protected class_353 field_51824;

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        field_21335 = parent;
        field_21336 = options;
    }

    @Override
    public void init(class_310 client) {
        super.init(client);
        // Only the list and its options are made, with no title, footer or layout as in Minecraft.
        field_51824 = new class_353();
        method_60325();
    }

    protected abstract void method_60325();
}
