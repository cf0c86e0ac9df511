// Stand-in for ProjectE's WrappedRegistryObject.
package moze_intel.projecte.gameObjs.registration;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class WrappedRegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<T> factory;
    private T value;

    public WrappedRegistryObject(ResourceLocation id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public T get() {
        // Built lazily here; Forge's RegistryObject throws until registered.
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
