// Stand-in for Minecraft: random reachable spot on solid ground.
package net.minecraft.world.entity.ai.util;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.phys.Vec3;
public class LandRandomPos {
	public static Vec3 getPos(PathfinderMob m, int h, int v) { return find(m, h, v, true); }
	// Up to 10 tries: a random offset, moved up out of solid blocks and down to the ground (or water, unless landOnly).
	public static Vec3 find(PathfinderMob m, int h, int v, boolean landOnly) {
		Level l = m.level();
		for (int i = 0; i < 10; i++) {
			BlockPos p = m.blockPosition().offset(m.getRandom().nextInt(-h, h + 1), m.getRandom().nextInt(-v, v + 1), m.getRandom().nextInt(-h, h + 1));
			for (int k = 0; k < 2 * v && l.getBlockState(p).isSolid(); k++) p = p.above();
			for (int k = 0; k < 2 * v && !l.getBlockState(p.below()).isSolid() && !water(l, p); k++) p = p.below();
			if (!l.getBlockState(p).isSolid() && (!landOnly || !water(l, p) && l.getBlockState(p.below()).isSolid())) return Vec3.atBottomCenterOf(p);
		}
		return null;
	}
	private static boolean water(Level l, BlockPos p) { return l.getBlockState(p).getBlock() instanceof LiquidBlock; }
}
