// Stand-in for Minecraft: axe.
package net.minecraft.world.item;
public class AxeItem extends DiggerItem {
	public AxeItem(Tier t, Item.Properties p) { super(t, net.minecraft.tags.BlockTags.MINEABLE_WITH_AXE, p); }
}
