// Stand-in for ProjectE's WrappedDeferredRegister.
package moze_intel.projecte.gameObjs.registration;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.IForgeRegistry;

public class WrappedDeferredRegister<T> {
    protected final String modid;
    private final IForgeRegistry<T> registry;
    private final List<WrappedRegistryObject<? extends T>> entries = new ArrayList<>();

    protected WrappedDeferredRegister(String modid, IForgeRegistry<T> registry) {
        this.modid = modid;
        this.registry = registry;
    }

    protected <E extends T, O extends WrappedRegistryObject<E>> O add(O entry) {
        entries.add(entry);
        return entry;
    }

    protected ResourceLocation id(String name) {
        return new ResourceLocation(modid, name);
    }

    /**
     * Ignores the bus and registers entries at once; Forge's DeferredRegister waits for the
     * register event.
     */
    public void register(IEventBus bus) {
        for (WrappedRegistryObject<? extends T> entry : entries) {
            T value = entry.get();
            if (registry != null) {
                registry.register(entry.getId(), value);
            }
        }
    }
}
