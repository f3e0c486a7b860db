// Stand-in for Minecraft: digging tool.
package net.minecraft.world.item;
public class DiggerItem extends Item {
	public DiggerItem(Item.Properties p) { super(p); }
}
