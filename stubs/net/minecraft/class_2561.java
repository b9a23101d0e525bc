// Stand-in for Minecraft's Text (class_2561): a literal and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String string;
    private final List<class_124> formats = new ArrayList<>();

    private class_2561(String string) { this.string = string; }
    public static class_2561 method_43470(String string) { return new class_2561(string); }
    public class_2561 method_27692(class_124 format) { return method_27695(format); }
    public class_2561 method_27695(class_124... formats) { this.formats.addAll(List.of(formats)); return this; }
    public String getString() { return string; }
    /**
     * Prints the text with its formats, unlike Minecraft's Text, whose toString shows its
     * structure.
     */
    @Override public String toString() { return formats.isEmpty() ? string : string + " " + formats; }
}
