// Stand-in for Epic Fight: attack animation with phases.
package yesman.epicfight.api.animation.types;

import java.util.*;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty.*;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

@SuppressWarnings("unchecked")
public class AttackAnimation extends ActionAnimation {
	public final Phase[] phases;

	public AttackAnimation(float transitionTime, float antic, float contact, float recovery, Collider collider, Joint joint, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature) {
		this(transitionTime, accessor, armature, new Phase(0, antic, contact, recovery, Float.MAX_VALUE, joint, collider));
	}

	public AttackAnimation(float transitionTime, AnimationAccessor<? extends StaticAnimation> accessor, AssetAccessor<? extends Armature> armature, Phase... phases) {
		super(transitionTime, accessor, armature);
		this.phases = phases;
	}

	public <V, A extends AttackAnimation> A addProperty(AttackAnimationProperty<V> key, V value) {
		properties.put(key, value);
		return (A)this;
	}

	public <V, A extends AttackAnimation> A addProperty(AttackPhaseProperty<V> key, V value) {
		for (int i = 0; i < phases.length; i++) addProperty(key, value, i);
		return (A)this;
	}

	public <V, A extends AttackAnimation> A addProperty(AttackPhaseProperty<V> key, V value, int phaseIndex) {
		phases[phaseIndex].properties.put(key, value);
		return (A)this;
	}

	public static class Phase {
		public final float start, antic, contact, recovery, end;
		public final Joint joint;
		public final Collider collider;
		final Map<AttackPhaseProperty<?>, Object> properties = new HashMap<>();

		public Phase(float start, float antic, float contact, float recovery, float end, Joint joint, Collider collider) {
			this.start = start;
			this.antic = antic;
			this.contact = contact;
			this.recovery = recovery;
			this.end = end;
			this.joint = joint;
			this.collider = collider;
		}

			public <V> Optional<V> getProperty(AttackPhaseProperty<V> key) { return Optional.ofNullable((V)properties.get(key)); }
	}
}
