// Stand-in for Epic Fight: animator (living animations, actions, events, contacts).
package yesman.epicfight.api.animation;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackPhaseProperty;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.*;

public abstract class Animator {
	static final AnimationManager.AnimationAccessor<StaticAnimation> EMPTY = new AnimationManager.AnimationBuilder("epicfight").nextAccessor("empty", a -> new StaticAnimation(0, true, a, null));
	protected final LivingEntityPatch<?> entitypatch;
	protected final Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> livingAnimations = new HashMap<>();
	protected final AnimationPlayer player = new AnimationPlayer();
	private boolean living = true;
	private AssetAccessor<? extends StaticAnimation> death;
	private int deathTicks;

	protected Animator(LivingEntityPatch<?> entitypatch) { this.entitypatch = entitypatch; }
	public void addLivingAnimation(LivingMotion motion, AssetAccessor<? extends StaticAnimation> animation) { livingAnimations.put(motion, animation); }
	public void resetLivingAnimations() { livingAnimations.clear(); }

	public AssetAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotion motion) {
		AssetAccessor<? extends StaticAnimation> a = livingAnimations.get(motion);
		return a != null ? a : livingAnimations.getOrDefault(LivingMotions.IDLE, EMPTY);
	}

	public AnimationPlayer getPlayer() { return player; }

	/** Returns true for an action (not a living animation). */
	public boolean playAnimation(AssetAccessor<? extends StaticAnimation> animation) {
		living = livingAnimations.containsValue(animation);
		player.set(animation);
		return !living;
	}

	public void playDeathAnimation() {
		death = livingAnimations.get(LivingMotions.DEATH);
		if (death == null) return;
		playAnimation(death);
		living = false;
	}

	/** +0.05 s: events, attack contacts, then loop or back to the living animation. */
	public void tick() {
		LivingEntity entity = entitypatch.getOriginal();
		if (death != null) {
			if (++deathTicks * 0.05F < death.get().getTotalTime()) entity.deathTime = 0;
			else entity.remove(Entity.RemovalReason.KILLED);
		}
		if (living) player.setIfChanged(getLivingAnimation(entitypatch.currentLivingMotion));
		AssetAccessor<? extends StaticAnimation> current = player.animation;
		StaticAnimation anim = current.get();
		float prev = player.elapsed, now = player.elapsed += 0.05F;
		boolean client = entitypatch.isLogicalClient();
		for (AnimationEvent<?> event : anim.getEvents()) {
			event.fire(entitypatch, current, prev, now, client);
			if (player.animation != current) return;
		}
		if (!client && anim instanceof AttackAnimation attack) for (AttackAnimation.Phase phase : attack.phases) {
			if (prev <= phase.contact && phase.contact < now) contact(phase);
			if (player.animation != current) return;
		}
		if (now < anim.getTotalTime() - 1.0E-4F) return;
		if (anim.isRepeat()) player.elapsed = now - anim.getTotalTime();
		else {
			living = true;
			player.set(getLivingAnimation(entitypatch.currentLivingMotion));
		}
	}

	private void contact(AttackAnimation.Phase phase) {
		// Only the patch's own target is tested here, while Epic Fight checks every entity the
		// collider reaches.
		LivingEntity self = entitypatch.getOriginal(), target = entitypatch.getTarget();
		if (target == null || !target.isAlive() || phase.collider == null || !phase.collider.collide(entitypatch, target)) return;
		DamageSources sources = self.level().damageSources();
		EpicFightDamageSource source = new EpicFightDamageSource(self instanceof Player p ? sources.playerAttack(p) : sources.mobAttack(self));
		float damage = (float)EpicFightAttributes.value(self, Attributes.ATTACK_DAMAGE, 0), impact = (float)EpicFightAttributes.value(self, EpicFightAttributes.IMPACT, 0.5D);
		source.setDamage(phase.getProperty(AttackPhaseProperty.DAMAGE_MODIFIER).map(m -> m.getTotalValue(damage)).orElse(damage));
		source.setImpact(phase.getProperty(AttackPhaseProperty.IMPACT_MODIFIER).map(m -> m.getTotalValue(impact)).orElse(impact));
		source.setStunType(phase.getProperty(AttackPhaseProperty.STUN_TYPE).orElse(StunType.SHORT));
		phase.getProperty(AttackPhaseProperty.SOURCE_TAG).ifPresent(tags -> tags.forEach(source::addRuntimeTag));
		entitypatch.attack(source, target, InteractionHand.MAIN_HAND);
	}

	public static class AnimationPlayer {
		AssetAccessor<? extends StaticAnimation> animation = EMPTY;
		float elapsed;

		void set(AssetAccessor<? extends StaticAnimation> animation) {
			this.animation = animation;
			elapsed = 0;
		}

		void setIfChanged(AssetAccessor<? extends StaticAnimation> animation) { if (animation != this.animation) set(animation); }
		public AssetAccessor<? extends StaticAnimation> getAnimation() { return animation; }
		public AssetAccessor<? extends StaticAnimation> getRealAnimation() { return animation; }
		public float getElapsedTime() { return elapsed; }
	}
}
