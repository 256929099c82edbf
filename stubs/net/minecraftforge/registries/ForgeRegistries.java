// Stand-in for Forge's registries: the item registry gives an item's id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public interface Registry { ResourceLocation getKey(Item item); }

    public static final Registry ITEMS = Item::id;
}
