// Stand-in for Epic Fight: item capability.
package yesman.epicfight.world.capabilities.item;

import java.util.*;
import net.minecraft.world.item.*;
import yesman.epicfight.api.collider.*;

public class CapabilityItem {
	public static final Collider FIST_COLLIDER = new OBBCollider(0.4D, 0.4D, 0.5D, 0, 1, 0.5D), TOOL_COLLIDER = new OBBCollider(0.4D, 0.4D, 0.9D, 0, 1, 0.9D);
	private static final Map<Item, CapabilityItem> REGISTRY = new HashMap<>();
	private final WeaponCategory category;
	private final Collider collider;

	public CapabilityItem(WeaponCategory category, Collider collider) {
		this.category = category;
		this.collider = collider;
	}

	public static void register(Item item, CapabilityItem capability) { REGISTRY.put(item, capability); }

	public static CapabilityItem get(ItemStack stack) {
		Item item = stack.getItem();
		if (!stack.isEmpty() && REGISTRY.containsKey(item)) return REGISTRY.get(item);
		// Picks a category from the vanilla item class; Epic Fight reads weapon capabilities from
		// data-driven presets instead.
		WeaponCategories category = stack.isEmpty() ? WeaponCategories.FIST : item instanceof SwordItem ? WeaponCategories.SWORD : item instanceof AxeItem ? WeaponCategories.AXE
			: item instanceof PickaxeItem ? WeaponCategories.PICKAXE : item instanceof ShovelItem ? WeaponCategories.SHOVEL : item instanceof HoeItem ? WeaponCategories.HOE : WeaponCategories.NOT_WEAPON;
		return new CapabilityItem(category, category.ordinal() < 2 ? FIST_COLLIDER : TOOL_COLLIDER);
	}

	public WeaponCategory getWeaponCategory() { return category; }
	public Collider getWeaponCollider() { return collider; }
	public enum WeaponCategories implements WeaponCategory { NOT_WEAPON, FIST, SWORD, AXE, PICKAXE, SHOVEL, HOE, DAGGER }
}
