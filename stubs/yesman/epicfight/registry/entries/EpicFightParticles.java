// Stand-in for Epic Fight: its particle types.
package yesman.epicfight.registry.entries;

import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.*;
import yesman.epicfight.particle.HitParticleType;

public class EpicFightParticles {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, "epicfight");
	public static final DeferredHolder<ParticleType<?>, HitParticleType> HIT_BLUNT = PARTICLES.register("blunt", HitParticleType::new), HIT_BLADE = PARTICLES.register("blade", HitParticleType::new);
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> AIR_BURST = simple("air_burst"), BLADE_RUSH_SKILL = simple("blade_rush_skill"), EVISCERATE = simple("eviscerate"), WHITE_AFTERIMAGE = simple("white_afterimage");

	private static DeferredHolder<ParticleType<?>, SimpleParticleType> simple(String name) { return PARTICLES.register(name, () -> new SimpleParticleType(true)); }
}
