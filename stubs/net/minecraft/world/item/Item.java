// Stand-in for Minecraft: item.
package net.minecraft.world.item;
public class Item implements net.minecraft.world.level.ItemLike {
	/**
	 * Properties are ignored here.
	 */
	public Item(Properties p) {}
	public Item asItem() { return this; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public static class Properties {}
}
