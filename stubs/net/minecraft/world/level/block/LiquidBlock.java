// Stand-in for Minecraft: liquid.
package net.minecraft.world.level.block;
public class LiquidBlock extends Block {
	public LiquidBlock() { super(false, SoundType.EMPTY); }
}
