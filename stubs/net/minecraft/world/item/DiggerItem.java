// Stand-in for Minecraft: digging tool.
package net.minecraft.world.item;
public class DiggerItem extends Item {
	public DiggerItem(Tier t, net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> blocks, Item.Properties p) { super(p); }
}
