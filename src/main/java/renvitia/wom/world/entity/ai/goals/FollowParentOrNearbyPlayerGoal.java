/*
 * Keeps a baby AgeableMob walking after a nearby adult of its own class, or a player when no adult
 * is near. canUse chooses the target and stores it in followed. canContinueToUse then keeps the
 * goal running only while the mob is still a baby, the target lives and the squared distance stays
 * between 9 and 256. start and tick re-issue a path every 10 ticks, and stop clears followed.
 */
package renvitia.wom.world.entity.ai.goals;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A baby follows the nearest adult of its kind within 8 blocks, else the nearest player. It
 * starts beyond 3 blocks and gives up beyond 16.
 */
public class FollowParentOrNearbyPlayerGoal extends Goal {
	private final AgeableMob mob;
	private final double speed;
	/**
	 * Set only by a successful canUse and cleared in stop; canContinueToUse and tick dereference
	 * it, so they rely on canUse having run first.
	 */
	private LivingEntity followed;
	/**
	 * Ticks left before the path is re-issued.
	 */
	private int timeToRecalcPath;

	public FollowParentOrNearbyPlayerGoal(AgeableMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
	}

	public boolean canUse() {
		if (!this.mob.isBaby()) {
			return false;
		}
		LivingEntity nearest = null;
		double best = Double.MAX_VALUE;
		// The box reaches 8 blocks along each axis, so it is a cube, not a sphere. It also holds
		// this mob, which is skipped because it is a baby.
		for (AgeableMob other : this.mob.level().getEntitiesOfClass(this.mob.getClass(), this.mob.getBoundingBox().inflate(8.0D))) {
			double distance = this.mob.distanceToSqr(other);
			if (!other.isBaby() && distance < best) {
				best = distance;
				nearest = other;
			}
		}
		if (nearest == null) {
			nearest = this.mob.level().getNearestPlayer(this.mob, 8.0D);
		}
		// 9.0 is 3 squared: a target 2.5 blocks away gives 6.25, so the goal does not start.
		if (nearest == null || this.mob.distanceToSqr(nearest) < 9.0D) {
			return false;
		}
		this.followed = nearest;
		return true;
	}

	public boolean canContinueToUse() {
		double distance = this.mob.distanceToSqr(this.followed);
		// 256 is 16 squared; at 17 blocks (289) the goal ends.
		return this.mob.isBaby() && this.followed.isAlive() && distance >= 9.0D && distance <= 256.0D;
	}

	public void start() {
		this.timeToRecalcPath = 0;
	}

	public void stop() {
		this.followed = null;
	}

	public void tick() {
		// start sets 0, so the first tick drops it to -1 and paths at once, then every 10 ticks.
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = 10;
			this.mob.getNavigation().moveTo(this.followed, this.speed);
		}
	}
}
