// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeByte(int value) {
        source.writeByte(value);
    }

    public byte readByte() {
        return source.readByte();
    }

    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        // Has no 5-byte limit here, while Minecraft throws when a VarInt runs longer.
        for (int shift = 0; ; shift += 7) {
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public void m_130068_(Enum<?> value) {
        m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    public void m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
    }

    /**
     * Has no maximum length here, while Minecraft rejects over-long strings.
     */
    public String m_130277_() {
        byte[] bytes = new byte[m_130242_()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public <T> void writeRegistryIdUnsafe(IForgeRegistry<T> registry, T value) {
        m_130130_(registry.getID(value));
    }

    public <T> T readRegistryIdUnsafe(IForgeRegistry<T> registry) {
        return registry.getValue(m_130242_());
    }

    public void m_130079_(CompoundTag tag) {
        // Uses its own key count and string-or-compound layout, not Minecraft's binary NBT, where
        // null is a single zero byte.
        m_130130_(tag == null ? -1 : tag.getAllKeys().size());
        if (tag != null) {
            for (String key : tag.getAllKeys()) {
                m_130070_(key);
                if (tag.get(key) instanceof CompoundTag nested) {
                    writeByte(1);
                    m_130079_(nested);
                } else {
                    writeByte(0);
                    m_130070_(tag.getString(key));
                }
            }
        }
    }

    public CompoundTag m_130260_() {
        int size = m_130242_();
        if (size < 0) {
            return null;
        }
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < size; i++) {
            String key = m_130277_();
            if (readByte() == 1) {
                tag.put(key, m_130260_());
            } else {
                tag.putString(key, m_130277_());
            }
        }
        return tag;
    }

    public void m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeRegistryIdUnsafe(ForgeRegistries.ITEMS, stack.m_41720_());
            writeByte(stack.m_41613_());
            m_130079_(stack.getTag());
        }
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = readRegistryIdUnsafe(ForgeRegistries.ITEMS);
        ItemStack stack = new ItemStack(item, readByte());
        stack.setTag(m_130260_());
        return stack;
    }
}
