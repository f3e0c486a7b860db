// Stand-in for Minecraft: hoe.
package net.minecraft.world.item;
public class HoeItem extends DiggerItem {
	public HoeItem(Tier t, Item.Properties p) { super(t, net.minecraft.tags.BlockTags.MINEABLE_WITH_HOE, p); }
}
