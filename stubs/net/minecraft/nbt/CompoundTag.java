// Stand-in for Minecraft's CompoundTag; its lists hold compounds (type 10).
package net.minecraft.nbt;

import java.util.List;
import java.util.Map;

public record CompoundTag(Map<String, Object> map) {
    public ListTag m_128437_(String key, int type) {
        return type == 10 && map.get(key) instanceof ListTag list ? list : new ListTag(List.of());
    }
}
