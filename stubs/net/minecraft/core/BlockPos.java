// Stand-in for Minecraft: block position.
package net.minecraft.core;
import net.minecraft.util.Mth;
public class BlockPos {
	private final int x, y, z;
	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos subtract(BlockPos p) { return offset(-p.x, -p.y, -p.z); }
	public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }
	/**
	 * Equality compares packed longs, so positions beyond the 26-bit x and z or 12-bit y ranges
	 * can match; Minecraft compares x, y and z themselves.
	 */
	public boolean equals(Object o) { return o instanceof BlockPos p && p.asLong() == asLong(); }
	public int hashCode() { return Long.hashCode(asLong()); }
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos(double x, double y, double z) { super(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	}
}
