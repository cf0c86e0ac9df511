// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public abstract class Player {
    public AbstractContainerMenu f_36096_;
    /** Stacks the player dropped, for the host to read. */
    public final List<ItemStack> dropped = new ArrayList<>();
    public boolean alive = true;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    protected Player(Level level) {
        this.level = level;
        // Covers only the 36 main stacks here, while Forge's player handler also spans armor and
        // the off hand.
        attachCapability(ForgeCapabilities.ITEM_HANDLER, new ItemStackHandler(inventory.f_35974_));
    }

    public <T> void attachCapability(Capability<T> capability, T value) {
        capabilities.put(capability, value);
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        T value = (T) capabilities.get(capability);
        return value == null ? LazyOptional.empty() : LazyOptional.of(() -> value);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public boolean m_6084_() {
        return alive;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_8020_(inventory.f_35977_) : inventory.offhand;
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Records the stack in dropped instead of spawning an item entity as Minecraft does.
        if (!stack.m_41619_()) {
            dropped.add(stack);
        }
    }
}
