// Stand-in for Minecraft: vanilla blocks used here.
package net.minecraft.world.level.block;
public class Blocks {
	public static final Block AIR = new Block(false, SoundType.EMPTY), STONE = new Block(true, SoundType.STONE), GRASS_BLOCK = new Block(true, SoundType.GRASS), SNOW = new Block(false, SoundType.SNOW), BARRIER = new Block(true, SoundType.STONE);
	public static final LiquidBlock WATER = new LiquidBlock();
}
