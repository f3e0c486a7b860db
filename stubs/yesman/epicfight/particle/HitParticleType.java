// Stand-in for Epic Fight: hit particle type.
package yesman.epicfight.particle;

import java.util.function.BiFunction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class HitParticleType extends SimpleParticleType {
	public static final BiFunction<Entity, Entity, Vec3> FRONT_OF_EYES = (entity, attacker) -> new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()).add(entity.getLookAngle().scale(entity.getBbWidth() * 0.5D)),
		ZERO = (entity, attacker) -> Vec3.ZERO;

	public HitParticleType() { super(true); }

	public void spawnParticleWithArgument(ServerLevel level, BiFunction<Entity, Entity, Vec3> position, BiFunction<Entity, Entity, Vec3> argument, Entity entity, Entity attacker) {
		Vec3 pos = position.apply(entity, attacker), arg = argument.apply(entity, attacker);
		level.sendParticles(this, pos.x, pos.y, pos.z, 0, arg.x, arg.y, arg.z, 1.0D);
	}
}
