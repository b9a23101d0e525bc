// Stand-in for Minecraft's MinecraftClient (class_310): the one client, its player and its screen.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public class_437 field_1755;

    public static class_310 method_1551() { return INSTANCE; }
    public class_634 method_1562() { return field_1724 == null ? null : new class_634(field_1724); }
    public void execute(Runnable task) { task.run(); }

    // Opens the screen at 320x240 and draws it once; null closes it
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("[" + field_1724.name + "] screen " + (screen == null ? "closed" : screen.field_22785.getString()));
        if (screen == null) return;
        screen.method_25423(this, 320, 240);
        screen.method_25394(new class_332(), 0, 0, 0);
    }
}
