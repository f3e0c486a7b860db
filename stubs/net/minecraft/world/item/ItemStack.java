// Stand-in for Minecraft: item stack.
package net.minecraft.world.item;
import com.mojang.serialization.*;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	public static final Codec<ItemStack> CODEC = new Codec<>() {
		public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T in) {
			// Reads only a CompoundTag's id and count, ignoring ops, and keeps no data components.
			CompoundTag t = in instanceof CompoundTag c ? c : new CompoundTag();
			Item i = BuiltInRegistries.ITEM.get(ResourceLocation.parse(t.getString("id")));
			return i == null || i == Items.AIR ? DataResult.error(() -> "Not an item: " + in) : DataResult.success(new ItemStack(i, t.contains("count") ? t.getInt("count") : 1));
		}
	};
	private final Item item;
	private int count;
	public ItemStack(ItemLike i) { this(i, 1); }
	public ItemStack(ItemLike i, int n) { item = i.asItem(); count = n; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public boolean is(Item i) { return getItem() == i; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void shrink(int n) { count -= n; }
	// Creative players keep what they use.
	public void consume(int n, LivingEntity user) { if (!(user instanceof Player p && p.getAbilities().instabuild)) shrink(n); }
	public static boolean matches(ItemStack a, ItemStack b) { return a == b || a.getItem() == b.getItem() && a.getCount() == b.getCount(); }
	/**
	 * An empty stack is written as air with count 0 here; Minecraft throws when saving an empty
	 * stack.
	 */
	public Tag save(RegistryAccess r) { CompoundTag t = new CompoundTag(); t.putString("id", "" + BuiltInRegistries.ITEM.getKey(getItem())); t.putInt("count", getCount()); return t; }
	public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
