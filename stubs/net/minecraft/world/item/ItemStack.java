// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    public Item m_41720_() {
        return item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        this.count += amount;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    /**
     * The copy shares the same tag object; Minecraft's copy gets its own copy of the tag.
     */
    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag;
        return copy;
    }

    public int m_41741_() {
        return item == null ? 64 : item.getMaxStackSize();
    }

    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || damage == 0);
    }

    /**
     * Ignores the Unbreakable tag, which makes Minecraft treat a stack as not damageable.
     */
    public boolean m_41763_() {
        return !m_41619_() && item.getMaxDamage() > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = damage;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public void setTag(CompoundTag tag) {
        this.tag = tag;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public boolean areShareTagsEqual(ItemStack other) {
        return Objects.equals(tag, other.tag);
    }

    public boolean equals(ItemStack other, boolean limitTags) {
        if (m_41619_() || other.m_41619_()) {
            return m_41619_() == other.m_41619_();
        }
        return count == other.count && item == other.item && (limitTags ? areShareTagsEqual(other) : m_150942_(this, other));
    }

    /**
     * Asks the item for a new provider on every call; Minecraft's stack builds its capabilities
     * once.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        ICapabilityProvider provider = m_41619_() ? null : item.initCapabilities(this, tag);
        return provider == null ? LazyOptional.empty() : provider.getCapability(capability);
    }
}
