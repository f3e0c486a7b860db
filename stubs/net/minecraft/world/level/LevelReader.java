// Stand-in for Minecraft: level read access.
package net.minecraft.world.level;
public interface LevelReader {
	net.minecraft.world.level.block.state.BlockState getBlockState(net.minecraft.core.BlockPos p);
	boolean noCollision(net.minecraft.world.entity.Entity e, net.minecraft.world.phys.AABB box);
}
