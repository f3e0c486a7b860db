package renvitia.wom.world.entity.mobpatch;

import net.minecraft.world.entity.LivingEntity;

import renvitia.wom.gameasset.animations.entitys.AnimsLupus;
import renvitia.wom.world.entity.mob.LupusRex;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

public class LupusRexPatch extends WomMobPatch<LupusRex> {
	/** Ticks left to shake water off: full while in water, counted down out of it. */
	public int ShakeWaterOffCountDown;

	public LupusRexPatch(LupusRex original) {
		super(original, Factions.NEUTRAL);
	}

	/**
	 * Both move goals of the Lupus Rex give way to a target, so this one moves it toward it.
	 */
	@Override
	protected void initAI() {
		super.initAI();
		this.original.goalSelector.addGoal(1, new TargetChasingGoal(this, this.original, 1.2D, true));
	}

	@Override
	public void initAnimator(Animator animator) {
		super.initAnimator(animator);
		animator.addLivingAnimation(LivingMotions.IDLE, AnimsLupus.LUPUS_REX_IDLE);
		animator.addLivingAnimation(LivingMotions.WALK, AnimsLupus.LUPUS_REX_WALK);
		animator.addLivingAnimation(LivingMotions.RUN, AnimsLupus.LUPUS_REX_RUN);
		animator.addLivingAnimation(LivingMotions.CHASE, AnimsLupus.LUPUS_REX_RUN);
		animator.addLivingAnimation(LivingMotions.DEATH, AnimsLupus.LUPUS_REX_DEATH);
	}

	/**
	 * On the server, a free Lupus Rex bites its living target once it is within its front box's reach (8 blocks).
	 */
	@Override
	public void preTick() {
		super.preTick();
		LivingEntity target = this.original.getTarget();
		// distanceTo is not squared, so this is 8 blocks. Only the server starts the bite, and
		// only when canBasicAttack allows it.
		if (!this.isLogicalClient() && this.original.isAlive() && target != null && target.isAlive() && target.distanceTo(this.original) < 8.0F && this.state.canBasicAttack()) {
			// A 360-degree limit lets it face the target fully in one turn before biting.
			this.rotateTo(target, 360.0F, false);
			this.playAnimationSynchronized(AnimsLupus.LUPUS_REX_BITE, 0.0F);
		}
		if (this.original.isInWater()) {
			// Held at 40 while wet, so the 40-tick countdown starts only after leaving water and
			// stops at 0.
			this.ShakeWaterOffCountDown = 40;
		} else if (this.ShakeWaterOffCountDown > 0) {
			this.ShakeWaterOffCountDown--;
		}
	}
}
