// Stand-in for Minecraft's Screen (class_437): a title, a size and its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 field_22785;
    public final List<class_4185> buttons = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789, field_22790;
    protected final class_327 field_22793 = new class_327();

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client; field_22789 = width; field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {}
    /**
     * Rendering here only prints each button's line to standard output; Minecraft draws the
     * screen's widgets through the context.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { buttons.forEach(b -> System.out.println("  " + b)); }
    public void method_25419() { field_22787.method_1507(null); }
    public boolean method_25421() { return true; }
    protected <T extends class_4185> T method_37063(T child) { buttons.add(child); return child; }
}
