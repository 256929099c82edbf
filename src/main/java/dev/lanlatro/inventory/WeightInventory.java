/*
 * Builds a flat, read-only item handler whose first slots mirror the original handler and whose
 * later slots hold items read from the NBT of backpack and crate stacks. expand collects the root
 * stacks, then appendContents walks each one depth-first, appending each child and recursing into
 * it. The size of the shared output list acts as the global cap. All write operations are refused.
 */
package dev.lanlatro.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 由原始槽位和内嵌容器内容组成的只读负重 inventory。
 *
 * 该视图不会读取世界或方块实体，只使用传入 stack 已经携带的 NBT；
 * 嵌套深度和展开的内容数量都有上限。
 */
public final class WeightInventory implements IItemHandler {
    private static final ResourceLocation BACKPACK = new ResourceLocation("quark", "backpack");
    private static final ResourceLocation CRATE = new ResourceLocation("immersiveengineering", "crate");
    private static final ResourceLocation REINFORCED_CRATE = new ResourceLocation("immersiveengineering", "reinforced_crate");
    private static final int MAX_DEPTH = 16;
    private static final int MAX_CONTENT_STACKS = 8_192;
    private final List<ItemStack> stacks;

    private WeightInventory(List<ItemStack> stacks) {
        // List.copyOf gives an unmodifiable list and throws on null elements.
        this.stacks = List.copyOf(stacks);
    }

    public static IItemHandler expand(IItemHandler original) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int slot = 0; slot < original.getSlots(); slot++) stacks.add(original.getStackInSlot(slot).m_41777_());
        // rootCount is fixed before any content is appended, so the loop below visits only
        // original slots, and those keep their original indices.
        int rootCount = stacks.size();
        // The limit bounds total list size. For example, 36 root slots give a limit of 8,228, so
        // at most 8,192 content entries follow.
        int limit = rootCount + MAX_CONTENT_STACKS;
        for (int slot = 0; slot < rootCount; slot++) appendContents(stacks.get(slot), stacks, 0, limit);
        return new WeightInventory(stacks);
    }

    private static void appendContents(ItemStack container, List<ItemStack> output, int depth, int limit) {
        // Depths 0 to 15 are expanded, and a full list stops the work before any lookup.
        if (container.m_41619_() || depth >= MAX_DEPTH || output.size() >= limit) return;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(container.m_41720_());
        CompoundTag tag = container.m_41783_();
        if (tag == null) return;
        ListTag contents;
        // 10 = compound tag type
        if (BACKPACK.equals(id)) contents = tag.m_128437_("Inventory", 10);
        else if (CRATE.equals(id) || REINFORCED_CRATE.equals(id)) contents = tag.m_128437_("Items", 10);
        else return;
        // 叠放的容器按数量重复计入其内容
        for (int copy = 0; copy < container.m_41613_() && output.size() < limit; copy++) {
            // Only the first 27 entries of the list are read for each copy.
            for (int i = 0; i < Math.min(contents.size(), 27) && output.size() < limit; i++) {
                ItemStack child = ItemStack.m_41712_(contents.m_128728_(i));
                if (child.m_41619_()) continue;
                output.add(child);
                // Depth-first, so a child's own contents follow it directly in the list.
                appendContents(child, output, depth + 1, limit);
            }
        }
    }

    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot).m_41777_(); }
    /**
     * Insertion hands back the whole stack, which refuses every write, so the view cannot change.
     */
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return stack; }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return ItemStack.f_41583_; }
    @Override public int getSlotLimit(int slot) { return 0; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return false; }
}
