// Stand-in for Minecraft: axe.
package net.minecraft.world.item;
public class AxeItem extends DiggerItem {
	public AxeItem(Item.Properties p) { super(p); }
}
