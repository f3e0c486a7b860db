// Stand-in for Minecraft: vanilla items used here.
package net.minecraft.world.item;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public class Items {
	/**
	 * Only these items exist here, each a plain Item or tool subclass without tier, stats or data.
	 */
	public static final Item AIR = r("air"), STICK = r("stick"), BEEF = r("beef"), COOKED_BEEF = r("cooked_beef"), CHICKEN = r("chicken"), COOKED_CHICKEN = r("cooked_chicken"), MUTTON = r("mutton"), COOKED_MUTTON = r("cooked_mutton"), PORKCHOP = r("porkchop"), COOKED_PORKCHOP = r("cooked_porkchop"), ROTTEN_FLESH = r("rotten_flesh"), COD = r("cod"), COOKED_COD = r("cooked_cod"), SALMON = r("salmon"), COOKED_SALMON = r("cooked_salmon"), ENCHANTED_GOLDEN_APPLE = r("enchanted_golden_apple"),
		IRON_SWORD = r("iron_sword", new SwordItem(new Item.Properties())), IRON_AXE = r("iron_axe", new AxeItem(new Item.Properties())), IRON_PICKAXE = r("iron_pickaxe", new PickaxeItem(new Item.Properties())), IRON_SHOVEL = r("iron_shovel", new ShovelItem(new Item.Properties())), IRON_HOE = r("iron_hoe", new HoeItem(new Item.Properties()));
	private static Item r(String id) { return r(id, new Item(new Item.Properties())); }
	private static Item r(String id, Item i) { return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(id), i); }
}
