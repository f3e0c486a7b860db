// Stand-in for Minecraft: vanilla particle types used here.
package net.minecraft.core.particles;
public class ParticleTypes {
	public static final SimpleParticleType WAX_OFF = s(), HAPPY_VILLAGER = s(), POOF = s(), ENCHANT = s();
	public static final ParticleType<DustParticleOptions> DUST = new ParticleType<>(false);
	private static SimpleParticleType s() { return new SimpleParticleType(false); }
}
