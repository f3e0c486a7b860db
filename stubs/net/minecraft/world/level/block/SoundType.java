// Stand-in for Minecraft: block sound volume and pitch.
package net.minecraft.world.level.block;
public record SoundType(float getVolume, float getPitch) {
	public static final SoundType EMPTY = new SoundType(1, 1), STONE = new SoundType(1, 1), GRASS = new SoundType(1, 1), SNOW = new SoundType(1, 1);
}
