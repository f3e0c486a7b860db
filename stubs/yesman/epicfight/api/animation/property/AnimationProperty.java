// Stand-in for Epic Fight: animation property keys.
package yesman.epicfight.api.animation.property;

import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.world.damagesource.StunType;

public abstract class AnimationProperty<T> {
	public static class StaticAnimationProperty<T> extends AnimationProperty<T> {
		public static final StaticAnimationProperty<Object> POSE_MODIFIER = new StaticAnimationProperty<>();
	}

	public static class AttackAnimationProperty<T> extends AnimationProperty<T> {
		public static final AttackAnimationProperty<Boolean> FIXED_MOVE_DISTANCE = new AttackAnimationProperty<>();
	}

	public static class AttackPhaseProperty<T> extends AnimationProperty<T> {
		public static final AttackPhaseProperty<ValueModifier> IMPACT_MODIFIER = new AttackPhaseProperty<>(), MAX_STRIKES_MODIFIER = new AttackPhaseProperty<>(), DAMAGE_MODIFIER = new AttackPhaseProperty<>();
		public static final AttackPhaseProperty<Supplier<? extends ParticleType<?>>> PARTICLE = new AttackPhaseProperty<>();
		public static final AttackPhaseProperty<SoundEvent> SWING_SOUND = new AttackPhaseProperty<>(), HIT_SOUND = new AttackPhaseProperty<>();
		public static final AttackPhaseProperty<StunType> STUN_TYPE = new AttackPhaseProperty<>();
		public static final AttackPhaseProperty<Set<TagKey<DamageType>>> SOURCE_TAG = new AttackPhaseProperty<>();
	}
}
