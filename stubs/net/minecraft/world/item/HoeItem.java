// Stand-in for Minecraft: hoe.
package net.minecraft.world.item;
public class HoeItem extends DiggerItem {
	public HoeItem(Item.Properties p) { super(p); }
}
