// Stand-in for Minecraft's ListTag, here a list of compounds.
package net.minecraft.nbt;

import java.util.List;

public record ListTag(List<CompoundTag> list) {
    public int size() { return list.size(); }
    public CompoundTag m_128728_(int index) { return list.get(index); }
}
