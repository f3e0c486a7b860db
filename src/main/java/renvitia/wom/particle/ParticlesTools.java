package renvitia.wom.particle;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec2f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ParticlesTools {
	/**
	 * The joint's place in the world: entity position x model matrix x joint transform, then
	 * moved offset along the joint's z axis. The translation of the result is that place.
	 */
	public static OpenMatrix4f getJointPos(Joint joint, LivingEntityPatch<?> entitypatch, float offset) {
		LivingEntity entity = entitypatch.getOriginal();
		OpenMatrix4f world = OpenMatrix4f.createTranslation((float) entity.getX(), (float) entity.getY(), (float) entity.getZ());
		// A partial tick of 1.0 takes the model matrix of the current tick, without blending from
		// the last.
		OpenMatrix4f withModel = OpenMatrix4f.mul(world, entitypatch.getModelMatrix(1.0F), new OpenMatrix4f());
		OpenMatrix4f result = OpenMatrix4f.mul(withModel, joint.getLocalTransform(), new OpenMatrix4f());
		return result.translate(0.0F, 0.0F, offset);
	}

	/**
	 * Adds count particles evenly on a circle of radius around the entity (or around the joint
	 * when one is given), raised by offset and turned by rotation (x = yaw, y = pitch, degrees).
	 * Each particle moves outward at speed (inward when inward is set), upward at rise, plus
	 * velocity when given. With serverSide on a server level they are sent to the clients.
	 */
	public static void particle_circle(ParticleOptions particle, LivingEntityPatch<?> entitypatch, Level level, @Nullable Joint joint, int count, float radius, float speed, float rise, Vec3f offset, @Nullable Vec3f velocity, Vec2f rotation, boolean inward, boolean serverSide) {
		LivingEntity entity = entitypatch.getOriginal();
		// Without a joint the circle centres on the entity's feet.
		Vec3f center = joint == null ? new Vec3f((float) entity.getX(), (float) entity.getY(), (float) entity.getZ()) : getJointPos(joint, entitypatch, 0.0F).toTranslationVector();
		// Yaw is negated and applied about y, then pitch about x, so the ring tilts after it
		// turns.
		OpenMatrix4f turn = new OpenMatrix4f().rotate((float) -Math.toRadians(rotation.x), new Vec3f(0.0F, 1.0F, 0.0F)).rotate((float) Math.toRadians(rotation.y), new Vec3f(1.0F, 0.0F, 0.0F));
		// inward flips only the radial part; rise keeps its sign.
		float outward = inward ? -speed : speed;
		for (int i = 0; i < count; i++) {
			// Even spacing: count 4 gives 0, 90, 180 and 270 degrees. With count 0 or less the
			// loop never runs.
			double angle = 2.0D * Math.PI * i / count;
			Vec3f pos = new Vec3f((float) Math.cos(angle) * radius, 0.0F, (float) Math.sin(angle) * radius);
			Vec3f move = new Vec3f((float) Math.cos(angle) * outward, rise, (float) Math.sin(angle) * outward);
			// Position and motion get the same turn, so particles still move straight out of the
			// tilted ring.
			OpenMatrix4f.transform3v(turn, pos, pos);
			OpenMatrix4f.transform3v(turn, move, move);
			if (velocity != null) {
				// velocity is added after the turn, so it stays in world axes.
				move = new Vec3f(move.x + velocity.x, move.y + velocity.y, move.z + velocity.z);
			}
			double x = center.x + offset.x + pos.x, y = center.y + offset.y + pos.y, z = center.z + offset.z + pos.z;
			if (serverSide && level instanceof ServerLevel serverLevel) {
				// With count 0, sendParticles takes the three values as the motion scaled by 1.0,
				// not as a spread.
				serverLevel.sendParticles(particle, x, y, z, 0, move.x, move.y, move.z, 1.0D);
			} else {
				// addParticle does nothing on a server level, so without serverSide a server call
				// shows nothing.
				level.addParticle(particle, x, y, z, move.x, move.y, move.z);
			}
		}
	}
}
