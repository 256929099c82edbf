// Stand-in for Minecraft's ItemStack, under the names the mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public record ItemStack(Item m_41720_, int m_41613_, CompoundTag m_41783_) {
    public static final ItemStack f_41583_ = new ItemStack(null, 0, null);

    public static ItemStack m_41712_(CompoundTag saved) {
        String[] id = String.valueOf(saved.map().get("id")).split(":");
        // An id without exactly one colon gives the empty stack here, while Minecraft reads a bare
        // id under the minecraft namespace.
        if (id.length != 2) return f_41583_;
        return new ItemStack(new Item(new ResourceLocation(id[0], id[1])), (int) saved.map().get("Count"), (CompoundTag) saved.map().get("tag"));
    }

    /**
     * The copy shares the same tag compound, unlike Minecraft's copy, which copies the tag.
     */
    public ItemStack m_41777_() { return new ItemStack(m_41720_, m_41613_, m_41783_); }
    public boolean m_41619_() { return m_41720_ == null || m_41613_ <= 0; }
}
