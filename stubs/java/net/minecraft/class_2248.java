package net.minecraft;

/** Stand-in for Minecraft's Block, which here is its own block state too. */
public record class_2248(class_2960 id) {
    public boolean method_27852(class_2248 block) {
        return equals(block);
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.values().contains(id);
    }
}
