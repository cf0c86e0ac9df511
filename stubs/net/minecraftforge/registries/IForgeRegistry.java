// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final List<V> values = new ArrayList<>();
    private final Map<ResourceLocation, V> byKey = new HashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, V value) {
        if (!byKey.containsKey(key)) {
            values.add(value);
            byKey.put(key, value);
            keys.put(value, key);
        }
    }

    public V getValue(ResourceLocation key) {
        return byKey.get(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public int getID(V value) {
        return values.indexOf(value);
    }

    public V getValue(int id) {
        return values.get(id);
    }
}
