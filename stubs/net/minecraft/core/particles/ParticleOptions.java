// Stand-in for Minecraft: particle with options.
package net.minecraft.core.particles;
public interface ParticleOptions {
	ParticleType<?> getType();
}
