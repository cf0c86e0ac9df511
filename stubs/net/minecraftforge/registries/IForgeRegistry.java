// Stand-in for Forge's IForgeRegistry: ids in registration order, and key lookup both ways.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final List<ResourceLocation> keys = new ArrayList<>();
    private final List<V> values = new ArrayList<>();

    public void register(ResourceLocation key, V value) {
        if (!keys.contains(key)) {
            keys.add(key);
            values.add(value);
        }
    }

    public V getValue(ResourceLocation key) {
        return keys.contains(key) ? values.get(keys.indexOf(key)) : null;
    }

    public ResourceLocation getKey(V value) {
        return values.contains(value) ? keys.get(values.indexOf(value)) : null;
    }

    public int getID(V value) {
        return values.indexOf(value);
    }

    public V getValue(int id) {
        return values.get(id);
    }
}
