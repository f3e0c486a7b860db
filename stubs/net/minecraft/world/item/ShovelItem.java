// Stand-in for Minecraft: shovel.
package net.minecraft.world.item;
public class ShovelItem extends DiggerItem {
	public ShovelItem(Item.Properties p) { super(p); }
}
