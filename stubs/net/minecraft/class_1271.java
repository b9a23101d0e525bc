// Stand-in for Minecraft's TypedActionResult (class_1271): success or pass.
package net.minecraft;

public record class_1271<T>(boolean passes, T value) {
    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(false, value); }
    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>(true, value); }
}
