// Stand-in for Minecraft: dust particle.
package net.minecraft.core.particles;
public record DustParticleOptions(org.joml.Vector3f color, float scale) implements ParticleOptions {
	public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }
}
