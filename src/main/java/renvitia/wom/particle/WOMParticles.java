/*
 * Registers two slash particle types through a deferred register that WomMod attaches to the mod
 * bus; neither carries any data beyond its type.
 */
package renvitia.wom.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import renvitia.wom.WomMod;

public class WOMParticles {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, WomMod.MODID);

	/**
	 * The true argument sets the override-limiter flag, which lets these particles spawn beyond
	 * the client's usual distance limit.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHARPCUT_SLASH = PARTICLES.register("sharpcut_slash", () -> new SimpleParticleType(true));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SHARPCUT_ANGLED_UP_RIGHT_SLASH = PARTICLES.register("sharpcut_angled_up_right_slash", () -> new SimpleParticleType(true));
}
