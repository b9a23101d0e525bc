// Stand-in for Minecraft's DrawContext (class_332): no renderer; it prints the text it centres.
package net.minecraft;

public class class_332 {
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {}
    public void method_27534(class_327 renderer, class_2561 text, int x, int y, int color) {
        System.out.println("  text \"" + text.getString() + "\" at " + x + "," + y);
    }
}
