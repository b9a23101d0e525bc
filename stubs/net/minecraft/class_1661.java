// Stand-in for Minecraft's PlayerInventory (class_1661): 41 slots, the hotbar 0-8 first.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] slots = new class_1799[41];
    public int field_7545;

    public class_1661() { method_5448(); }
    public int method_5439() { return slots.length; }
    /**
     * Throws past slot 40; Minecraft gives the empty stack there.
     */
    public class_1799 method_5438(int slot) { return slots[slot]; }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
    public void method_5448() { Arrays.fill(slots, class_1799.field_8037); }
}
