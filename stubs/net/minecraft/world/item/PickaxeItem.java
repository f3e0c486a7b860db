// Stand-in for Minecraft: pickaxe.
package net.minecraft.world.item;
public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Item.Properties p) { super(p); }
}
