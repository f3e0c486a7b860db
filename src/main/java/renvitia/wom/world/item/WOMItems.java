/*
 * Declares the mod's plain items in one deferred register, keyed by the mod id. Each entry
 * resolves only after ITEMS is registered on the mod's event bus.
 */
package renvitia.wom.world.item;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import renvitia.wom.WomMod;

public class WOMItems {
	/**
	 * registerSimpleItem creates a plain Item with default properties under wom:<name>.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(WomMod.MODID);

	// The Saulomonk's three weapons.
	public static final DeferredItem<Item> ORBIT = ITEMS.registerSimpleItem("orbit");
	public static final DeferredItem<Item> NOVA = ITEMS.registerSimpleItem("nova");
	public static final DeferredItem<Item> BLACKSTAR = ITEMS.registerSimpleItem("blackstar");
	// Dropped by the Lycanth's death animation.
	public static final DeferredItem<Item> CURSED_MASK = ITEMS.registerSimpleItem("cursed_mask");
	public static final DeferredItem<Item> UNHOLY_CURSED_MASK = ITEMS.registerSimpleItem("unholy_cursed_mask");
}
