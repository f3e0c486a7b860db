// Stand-in for Minecraft: leaves.
package net.minecraft.world.level.block;
public class LeavesBlock extends Block {
	public LeavesBlock() { super(true, SoundType.GRASS, net.minecraft.tags.BlockTags.LEAVES); }
}
