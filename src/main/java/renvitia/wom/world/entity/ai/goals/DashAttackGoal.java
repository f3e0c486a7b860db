package renvitia.wom.world.entity.ai.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

import renvitia.wom.world.entity.mobpatch.WomMobPatch;

/**
 * While the target is farther than distance, canDashAttack is set and the mob runs at it at
 * speed. Once within distance and free to attack, it plays dashAttackAnimation if it dashed,
 * and canDashAttack is cleared (kept with repeatDash). Then the goal ends until the target is
 * far again, so closer chasing is left to other goals.
 */
public class DashAttackGoal extends Goal {
	private final WomMobPatch<?> mobpatch;
	private final PathfinderMob mob;
	private final double speed;
	/** When false, the goal ends once the target is beyond the mob's follow range. */
	private final boolean longMemory;
	private final double distance;
	private final boolean repeatDash;

	public DashAttackGoal(WomMobPatch<?> mobpatch, PathfinderMob mob, double speed, boolean longMemory, double distance, boolean repeatDash) {
		this.mobpatch = mobpatch;
		this.mob = mob;
		this.speed = speed;
		this.longMemory = longMemory;
		this.distance = distance;
		this.repeatDash = repeatDash;
		// MOVE and LOOK keep other goals that need them from running alongside this one.
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	public boolean canUse() {
		LivingEntity target = this.mob.getTarget();
		// A set canDashAttack keeps the goal usable inside distance, so the finishing attack can
		// still play.
		return target != null && target.isAlive() && !this.mobpatch.disableDashAttack
				&& (this.mob.distanceTo(target) > this.distance || this.mobpatch.canDashAttack)
				&& (this.longMemory || this.mob.distanceTo(target) <= this.mob.getAttributeValue(Attributes.FOLLOW_RANGE));
	}

	/**
	 * Ticked every tick, so the range check and the attack are not delayed by skipped goal ticks.
	 */
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	public void stop() {
		this.mob.getNavigation().stop();
	}

	public void tick() {
		LivingEntity target = this.mob.getTarget();
		if (target == null) {
			return;
		}
		this.mob.getLookControl().setLookAt(target);
		if (this.mob.distanceTo(target) > this.distance) {
			this.mobpatch.canDashAttack = true;
			// During an action the mob does not path, though canDashAttack is still set.
			if (!this.mobpatch.getEntityState().inaction()) {
				this.mob.getNavigation().moveTo(target, this.speed);
			}
		} else if (this.mobpatch.getEntityState().canBasicAttack()) {
			this.mob.getNavigation().stop();
			if (this.mobpatch.canDashAttack && this.mobpatch.dashAttackAnimation != null) {
				// A 360-degree limit turns the mob fully to the target before the attack starts.
				this.mobpatch.rotateTo(target, 360.0F, false);
				this.mobpatch.playAnimationSynchronized(this.mobpatch.dashAttackAnimation, 0.0F);
			}
			// Cleared even when no animation played. With repeatDash it stays true, so canUse
			// keeps the goal running in range.
			this.mobpatch.canDashAttack = this.repeatDash;
		}
	}
}
