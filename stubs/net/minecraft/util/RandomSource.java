// Stand-in for Minecraft: random source.
package net.minecraft.util;
public interface RandomSource extends java.util.random.RandomGenerator {
	static RandomSource create() { return new java.util.Random()::nextLong; }
	default int nextIntBetweenInclusive(int min, int max) { return nextInt(max - min + 1) + min; }
}
