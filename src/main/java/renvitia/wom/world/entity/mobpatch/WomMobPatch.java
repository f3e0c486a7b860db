package renvitia.wom.world.entity.mobpatch;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.PathfinderMob;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.StunType;

/**
 * The Epic Fight patch that the mod's mobs share.
 */
public class WomMobPatch<T extends PathfinderMob> extends MobPatch<T> {
	/** Set to keep RunAroundTargetGoal from starting. */
	public boolean disableRunAroundTarget;
	/** Set by RunAroundTargetGoal during its cooldown phase. */
	public boolean canAttack;
	/** Played by DashAttackGoal once the dash reaches its distance. */
	public AssetAccessor<? extends StaticAnimation> dashAttackAnimation;
	/** Played when a hit with stun type NEUTRALIZE lands. */
	public AssetAccessor<? extends StaticAnimation> blackoutAnimation;
	/** True while DashAttackGoal runs at a far target. */
	public boolean canDashAttack;
	public boolean disableDashAttack;

	public WomMobPatch(T original, Factions faction) {
		super(original, faction);
	}

	@Override
	public void updateMotion(boolean considerInaction) {
		// LycanthPatch swaps this for the ranged-mob update.
		super.commonMobUpdateMotion(considerInaction);
	}

	public boolean isTurningLock() {
		return this.state.turningLocked();
	}

	public AssetAccessor<? extends StaticAnimation> currentAnimation() {
		// Client and server keep separate animators, so each side reads its own.
		return this.isLogicalClient() ? this.getClientAnimator().baseLayer.animationPlayer.getRealAnimation() : this.getServerAnimator().animationPlayer.getAnimation();
	}

	public float getElapsedTime() {
		// Read from the same side and layer as currentAnimation, so the time belongs to that
		// animation.
		return this.isLogicalClient() ? this.getClientAnimator().baseLayer.animationPlayer.getElapsedTime() : this.getServerAnimator().animationPlayer.getElapsedTime();
	}

	public boolean isStunned() {
		// Being hurt counts as stunned.
		return this.state.hurt();
	}

	/**
	 * Plays the blackout here rather than in applyStun, so subclasses that override applyStun
	 * black out too.
	 */
	@Override
	public AttackResult tryHurt(DamageSource damageSource, float amount) {
		AttackResult result = super.tryHurt(damageSource, amount);
		// Checked after super so only a hit that landed blacks out. It needs the server, an Epic
		// Fight damage source with stun NEUTRALIZE, and a blackoutAnimation; when it is null,
		// nothing is played.
		if (result.resultType == AttackResult.ResultType.SUCCESS && this.blackoutAnimation != null && !this.isLogicalClient()
				&& damageSource instanceof EpicFightDamageSource epicFightSource && epicFightSource.getStunType() == StunType.NEUTRALIZE) {
			this.playAnimationSynchronized(this.blackoutAnimation, 0.0F);
		}
		return result;
	}
}
