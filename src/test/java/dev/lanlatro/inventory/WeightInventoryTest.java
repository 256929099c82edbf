/*
 * Checks WeightInventory.expand, which gives a read-only view listing a handler's stacks and then
 * the stacks saved inside known container items. Tests build slots from compounds shaped like
 * saved stacks, wrap them in a proxy handler and compare the listed item paths.
 */
package dev.lanlatro.inventory;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.Test;

class WeightInventoryTest {
    static final String BP = "quark:backpack", CR = "immersiveengineering:crate";
    static final CompoundTag STONE = stack("a:stone", 1, ""), DIRT = stack("a:dirt", 1, "");

    static CompoundTag stack(String id, int count, String list, CompoundTag... children) {
        return new CompoundTag(Map.of("id", id, "Count", count, "tag", new CompoundTag(Map.of(list, new ListTag(List.of(children))))));
    }

    static IItemHandler view(CompoundTag... root) {
        List<ItemStack> slots = Arrays.stream(root).map(ItemStack::m_41712_).toList();
        // No-argument calls (getSlots) get the slot count; every other call gets the stack at its
        // first argument.
        return WeightInventory.expand((IItemHandler) Proxy.newProxyInstance(IItemHandler.class.getClassLoader(),
                new Class[] {IItemHandler.class}, (proxy, method, args) -> args == null ? slots.size() : slots.get((int) args[0])));
    }

    static List<String> paths(CompoundTag... root) {
        IItemHandler view = view(root);
        return IntStream.range(0, view.getSlots()).mapToObj(i -> view.getStackInSlot(i).m_41720_().id().path()).toList();
    }

    @Test
    void expandsNestedContainers() {
        // Top-level slots come first, then each container's contents in order, so the inner
        // crate's stone comes before the backpack's dirt.
        assertEquals(List.of("backpack", "stone", "reinforced_crate", "crate", "stone", "dirt", "dirt"),
                paths(stack(BP, 1, "Inventory", stack(CR, 1, "Items", STONE), DIRT), STONE,
                        stack("immersiveengineering:reinforced_crate", 1, "Items", DIRT)));
    }

    @Test
    void rules() {
        CompoundTag[] stones = Collections.nCopies(30, STONE).toArray(CompoundTag[]::new);
        // A stack of 2 crates adds 27 of their 30 entries once per crate: 2 × 27.
        assertEquals(1 + 2 * 27, paths(stack(CR, 2, "Items", stones)).size());
        // Added slots stop at 8,192, far below the contents of 64 × 64 nested crates.
        assertEquals(2 + 8_192, paths(STONE, stack(BP, 64, "Inventory", stack(CR, 64, "Items", stones))).size());
        CompoundTag nested = STONE;
        for (int depth = 0; depth < 20; depth++) nested = stack(BP, 1, "Inventory", nested);
        // Twenty nested backpacks expand only 16 levels deep.
        assertEquals(1 + 16, paths(nested).size());
        // Zero-count stacks are skipped; an unknown id, the wrong list key or a missing tag
        // expands nothing.
        assertEquals(List.of("backpack", "stone", "backpack", "crate", "dirt"), paths(stack(BP, 1, "Inventory", stack("a:stone", 0, ""), DIRT),
                stack("a:stone", 1, "Inventory", DIRT), stack(BP, 1, "Items", DIRT), new CompoundTag(Map.of("id", CR, "Count", 1))));
    }

    @Test
    void readOnlyView() {
        IItemHandler view = view(STONE);
        ItemStack slot = view.getStackInSlot(0);
        // Each read returns a new copy, and writes are refused: insert hands the stack back and
        // extract gives an empty stack.
        assertNotSame(slot, view.getStackInSlot(0));
        assertSame(slot, view.insertItem(0, slot, false));
        assertTrue(view.extractItem(0, 1, false).m_41619_());
        assertEquals(0, view.getSlotLimit(0));
        assertFalse(view.isItemValid(0, slot));
    }
}
