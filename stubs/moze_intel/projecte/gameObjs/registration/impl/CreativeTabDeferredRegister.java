// Stand-in for ProjectE's CreativeTabDeferredRegister.
package moze_intel.projecte.gameObjs.registration.impl;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

import moze_intel.projecte.gameObjs.registration.WrappedDeferredRegister;
import moze_intel.projecte.utils.text.PELang;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class CreativeTabDeferredRegister extends WrappedDeferredRegister<CreativeModeTab> {
    private final Consumer<BuildCreativeModeTabContentsEvent> addToExistingTabs;

    public CreativeTabDeferredRegister(String modid, Consumer<BuildCreativeModeTabContentsEvent> addToExistingTabs) {
        super(modid, null);
        this.addToExistingTabs = addToExistingTabs;
    }

    public CreativeTabRegistryObject registerMain(PELang title, ItemLike icon, UnaryOperator<CreativeModeTab.Builder> operator) {
        // The title argument is ignored here; ProjectE's tab takes its title from it.
        return add(new CreativeTabRegistryObject(id(modid), () -> operator.apply(CreativeModeTab.builder().icon(() -> new ItemStack(icon))).build()));
    }

    @Override
    public void register(IEventBus bus) {
        super.register(bus);
        bus.addListener(addToExistingTabs);
    }
}
