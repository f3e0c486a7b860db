// Stand-in for Minecraft: particle type.
package net.minecraft.core.particles;
public class ParticleType<T extends ParticleOptions> {
	public ParticleType(boolean overrideLimiter) {}
}
