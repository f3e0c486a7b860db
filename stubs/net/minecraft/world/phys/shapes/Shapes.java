// Stand-in for Minecraft: shared shapes.
package net.minecraft.world.phys.shapes;
public class Shapes {
	private static final VoxelShape BLOCK = new VoxelShape(), EMPTY = new VoxelShape();
	public static VoxelShape block() { return BLOCK; }
	public static VoxelShape empty() { return EMPTY; }
}
