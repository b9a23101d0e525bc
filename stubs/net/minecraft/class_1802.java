// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public class class_1802 {
    /**
     * Only five items, unlike Minecraft.
     */
    public static final class_1792 field_8251 = new class_1792("compass"), field_8529 = new class_1792("book"),
        field_8449 = new class_1792("ender_eye"), field_8077 = new class_1792("barrier"), field_8137 = new class_1792("nether_star");
}
