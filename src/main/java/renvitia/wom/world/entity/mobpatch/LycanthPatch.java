/*
 * Adapts both Lycanth types to Epic Fight, choosing idle, walk and run animations by isUnholy. The
 * constructor sets the blackout that the shared patch's tryHurt plays on NEUTRALIZE hits. initAI
 * installs chasing, circling and look-around goals and keeps the circling goal in runAround. Each
 * server tick, preTick asks that goal whether it is active and, with canAttack, fires a random
 * melee move. canAttack is the flag the shared patch exposes to RunAroundTargetGoal.
 */
package renvitia.wom.world.entity.mobpatch;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;

import renvitia.wom.gameasset.animations.entitys.AnimsLycanth;
import renvitia.wom.world.entity.ai.goals.RunAroundTargetGoal;
import renvitia.wom.world.entity.ai.goals.WOMRandomLookAroundGoal;
import renvitia.wom.world.entity.mob.Lycanth;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

public class LycanthPatch extends WomMobPatch<Lycanth> {
	/**
	 * Null until initAI runs, which is why preTick checks it before use.
	 */
	private RunAroundTargetGoal<LycanthPatch> runAround;

	public LycanthPatch(Lycanth original) {
		super(original, Factions.NEUTRAL);
		// One blackout animation serves both types.
		this.blackoutAnimation = AnimsLycanth.LYCANTH_BLACKOUT;
	}

	/**
	 * Shared by initAnimator and the circling goal, so RUN, CHASE and circling all use the same
	 * variant.
	 */
	private AnimationManager.AnimationAccessor<MovementAnimation> runAnimation() {
		return this.original.isUnholy() ? AnimsLycanth.UNHOLY_LYCANTH_RUN : AnimsLycanth.LYCANTH_RUN;
	}

	/**
	 * The chasing goal is added first so that the circling, ticked after it, wins the movement.
	 */
	@Override
	protected void initAI() {
		super.initAI();
		this.original.goalSelector.addGoal(1, new TargetChasingGoal(this, this.original, 1.0D, true));
		// The circling goal receives the variant's run animation; its number arguments are passed
		// as they stand.
		this.runAround = new RunAroundTargetGoal<>(this, 40, 80, 20, 40, this.runAnimation());
		this.original.goalSelector.addGoal(2, this.runAround);
		// Lowest priority of the three, so it yields to chasing and circling.
		this.original.goalSelector.addGoal(3, new WOMRandomLookAroundGoal(this));
	}

	@Override
	public void initAnimator(Animator animator) {
		super.initAnimator(animator);
		boolean unholy = this.original.isUnholy();
		animator.addLivingAnimation(LivingMotions.IDLE, unholy ? AnimsLycanth.UNHOLY_LYCANTH_IDLE : AnimsLycanth.LYCANTH_IDLE);
		animator.addLivingAnimation(LivingMotions.WALK, unholy ? AnimsLycanth.UNHOLY_LYCANTH_WALK : AnimsLycanth.LYCANTH_WALK);
		animator.addLivingAnimation(LivingMotions.RUN, this.runAnimation());
		animator.addLivingAnimation(LivingMotions.CHASE, this.runAnimation());
		// Both types share one death animation.
		animator.addLivingAnimation(LivingMotions.DEATH, AnimsLycanth.LYCANTH_DEATH);
	}

	@Override
	public void updateMotion(boolean considerInaction) {
		// Replaces the shared patch's commonMobUpdateMotion with MobPatch's aggressive ranged
		// variant.
		super.commonAggressiveRangedMobUpdateMotion(considerInaction);
	}

	/**
	 * On the server, while RunAroundTargetGoal runs for its target and canAttack (the goal's
	 * chase at 0 and cooldown phase), a free Lycanth with its target within 5 blocks plays one of
	 * its attacks at random.
	 */
	@Override
	public void preTick() {
		super.preTick();
		LivingEntity target = this.original.getTarget();
		// The cheap side check comes first. runAround.canContinueToUse is then polled every server
		// tick. The 5-block reach is shorter than the Lupus Rex's 8. canBasicAttack keeps a new
		// move from starting during an action that blocks it.
		if (!this.isLogicalClient() && this.runAround != null && this.runAround.canContinueToUse() && this.canAttack && this.original.isAlive() && target != null && target.isAlive() && target.distanceTo(this.original) < 5.0F && this.state.canBasicAttack()) {
			// The unholy list has five moves and the plain list has four; the right list is
			// rebuilt on each attack.
			List<AssetAccessor<? extends StaticAnimation>> attacks = this.original.isUnholy()
					? List.of(AnimsLycanth.UNHOLY_LYCANTH_WIDE_SLASH, AnimsLycanth.UNHOLY_LYCANTH_WIDE_SLASH_REVERSE, AnimsLycanth.UNHOLY_LYCANTH_GUARD_BREAKER, AnimsLycanth.UNHOLY_LYCANTH_GRASP, AnimsLycanth.UNHOLY_LYCANTH_TWISTED_BACKSTEP)
					: List.of(AnimsLycanth.LYCANTH_LEFT_CLAW, AnimsLycanth.LYCANTH_RIGHT_CLAW, AnimsLycanth.LYCANTH_GUTS_REAPER, AnimsLycanth.LYCANTH_HOWL);
			this.rotateTo(target, 360.0F, false);
			// The 360-degree limit lets it face the target fully before the move. nextInt(size)
			// picks uniformly: for the unholy list, 2 gives the guard breaker; for the plain list,
			// 3 gives the howl.
			this.playAnimationSynchronized(attacks.get(this.original.getRandom().nextInt(attacks.size())), 0.0F);
		}
	}
}
