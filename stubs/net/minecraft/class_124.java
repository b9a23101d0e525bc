// Stand-in for Minecraft's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1060("GREEN"), field_1061("RED"), field_1065("GOLD"), field_1067("BOLD"), field_1075("AQUA"),
    field_1076("LIGHT_PURPLE"), field_1080("GRAY");

    private final String name;
    class_124(String name) { this.name = name; }
    /**
     * Gives the name; Minecraft's Formatting gives its section-sign code.
     */
    @Override public String toString() { return name; }
}
