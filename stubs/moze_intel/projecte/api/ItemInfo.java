// Stand-in for ProjectE's ItemInfo.
package moze_intel.projecte.api;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class ItemInfo {
    private final Item item;
    private final CompoundTag nbt;

    private ItemInfo(Item item, CompoundTag nbt) {
        this.item = item;
        this.nbt = nbt;
    }

    public static ItemInfo fromItem(ItemLike item, CompoundTag nbt) {
        return new ItemInfo(item.m_5456_(), nbt);
    }

    public static ItemInfo fromItem(ItemLike item) {
        return fromItem(item, null);
    }

    public static ItemInfo fromStack(ItemStack stack) {
        return new ItemInfo(stack.m_41720_(), stack.getTag());
    }

    public Item getItem() {
        return item;
    }

    public CompoundTag getNBT() {
        return nbt;
    }

    public ItemStack createStack() {
        ItemStack stack = new ItemStack(item);
        stack.setTag(nbt);
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemInfo other && item == other.item && Objects.equals(nbt, other.nbt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, nbt);
    }
}
