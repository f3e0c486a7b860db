// Stand-in for Minecraft: inventory.
package net.minecraft.world;
public interface Container {
	net.minecraft.world.item.ItemStack getItem(int slot);
	void setItem(int slot, net.minecraft.world.item.ItemStack s);
}
