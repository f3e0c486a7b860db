// Stand-in for Minecraft: block state.
package net.minecraft.world.level.block.state;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.shapes.*;
public record BlockState(Block getBlock) {
	public boolean is(Block b) { return getBlock == b; }
	public boolean is(TagKey<Block> t) { return getBlock.tags.contains(t); }
	public boolean isSolid() { return getBlock.solid; }
	/**
	 * Shapes are full cube or empty by solidity, unlike Minecraft's per-block shapes.
	 */
	public VoxelShape getCollisionShape(LevelReader l, BlockPos p) { return isSolid() ? Shapes.block() : Shapes.empty(); }
	public boolean entityCanStandOn(LevelReader l, BlockPos p, Entity e) { return isSolid(); }
	public SoundType getSoundType(LevelReader l, BlockPos p, Entity e) { return getBlock.soundType; }
}
