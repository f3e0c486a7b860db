// Stand-in for Minecraft: pickaxe.
package net.minecraft.world.item;
public class PickaxeItem extends DiggerItem {
	public PickaxeItem(Tier t, Item.Properties p) { super(t, net.minecraft.tags.BlockTags.MINEABLE_WITH_PICKAXE, p); }
}
