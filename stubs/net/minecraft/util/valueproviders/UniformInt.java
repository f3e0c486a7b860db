// Stand-in for Minecraft: uniform int range.
package net.minecraft.util.valueproviders;
import net.minecraft.util.RandomSource;
public record UniformInt(int min, int max) {
	public static UniformInt of(int min, int max) { return new UniformInt(min, max); }
	public int sample(RandomSource r) { return r.nextIntBetweenInclusive(min, max); }
}
