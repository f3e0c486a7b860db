// Stand-in for Minecraft: set of accepted items.
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
public class Ingredient implements java.util.function.Predicate<ItemStack> {
	private final Set<Item> items = new HashSet<>();
	public static Ingredient of(ItemLike... items) { Ingredient i = new Ingredient(); for (ItemLike l : items) i.items.add(l.asItem()); return i; }
	public boolean test(ItemStack s) { return s != null && !s.isEmpty() && items.contains(s.getItem()); }
}
