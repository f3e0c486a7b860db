// Stand-in for Minecraft: shovel.
package net.minecraft.world.item;
public class ShovelItem extends DiggerItem {
	public ShovelItem(Tier t, Item.Properties p) { super(t, net.minecraft.tags.BlockTags.MINEABLE_WITH_SHOVEL, p); }
}
