// Stand-in for Minecraft: fixed-size inventory.
package net.minecraft.world;
import java.util.*;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
	private final ItemStack[] items;
	private final List<ContainerListener> listeners = new ArrayList<>();
	public SimpleContainer(int size) { Arrays.fill(items = new ItemStack[size], ItemStack.EMPTY); }
	public void addListener(ContainerListener l) { listeners.add(l); }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack s) { items[slot] = s; listeners.forEach(l -> l.containerChanged(this)); }
}
