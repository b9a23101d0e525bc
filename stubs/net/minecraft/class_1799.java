// Stand-in for Minecraft's ItemStack (class_1799): an item and its components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792("air"));
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this.item = item; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }
    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }
    public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
    /**
     * Only air is empty here; Minecraft's stacks also count as empty at a count of zero.
     */
    public boolean method_7960() { return item.id().equals("air"); }
    public boolean method_31574(class_1792 item) { return this.item == item; }
    @Override public String toString() { return item.id() + (components.isEmpty() ? "" : " " + components.values()); }
}
