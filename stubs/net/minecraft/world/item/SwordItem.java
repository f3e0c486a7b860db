// Stand-in for Minecraft: sword.
package net.minecraft.world.item;
public class SwordItem extends Item {
	public SwordItem(Item.Properties p) { super(p); }
}
