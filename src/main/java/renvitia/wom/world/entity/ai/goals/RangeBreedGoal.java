/*
 * Drives an in-love Animal toward a mate it finds itself rather than waiting for one to come
 * close. canUse stores the nearest matable candidate in partner. canContinueToUse holds while both
 * stay in love and the partner lives. The goal asks to tick every game tick, steering and looking
 * at the partner each time. stop clears partner so the next canUse searches again.
 */
package renvitia.wom.world.entity.ai.goals;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Breeding over a range: finds the nearest in-love partner of partnerClass within range
 * blocks, walks to it and breeds once within 3 blocks.
 */
public class RangeBreedGoal extends Goal {
	private final Animal animal;
	private final double speed;
	private final double range;
	private final Class<? extends Animal> partnerClass;
	/**
	 * Null whenever the goal is idle; tick dereferences it and relies on canUse having found one.
	 */
	@Nullable
	private Animal partner;

	public RangeBreedGoal(Animal animal, double speed, double range, Class<? extends Animal> partnerClass) {
		this.animal = animal;
		this.speed = speed;
		this.range = range;
		this.partnerClass = partnerClass;
	}

	public boolean canUse() {
		if (!this.animal.isInLove()) {
			return false;
		}
		this.partner = this.findPartner();
		return this.partner != null;
	}

	public boolean canContinueToUse() {
		return this.partner != null && this.partner.isAlive() && this.partner.isInLove() && this.animal.isInLove();
	}

	public void stop() {
		this.partner = null;
	}

	public boolean requiresUpdateEveryTick() {
		return true;
	}

	public void tick() {
		this.animal.getLookControl().setLookAt(this.partner);
		this.animal.getNavigation().moveTo(this.partner, this.speed);
		// Love is rechecked here because it may have ended since canContinueToUse last ran this
		// tick. The level check limits breeding to the server; 9.0 is 3 squared.
		if (this.canContinueToUse() && this.animal.distanceToSqr(this.partner) < 9.0D && this.animal.level() instanceof ServerLevel level) {
			this.animal.spawnChildFromBreeding(level, this.partner);
		}
	}

	@Nullable
	private Animal findPartner() {
		Animal nearest = null;
		// Starting at range squared rejects candidates in the box's corners. With range 8 the
		// limit is 64, so a mate 8.5 blocks off (72.25) is skipped.
		double best = this.range * this.range;
		for (Animal other : this.animal.level().getEntitiesOfClass(this.partnerClass, this.animal.getBoundingBox().inflate(this.range))) {
			double distance = this.animal.distanceToSqr(other);
			// The box also returns this animal, so it is excluded. With <=, an equally distant
			// later candidate replaces an earlier one.
			if (other != this.animal && this.animal.canMate(other) && distance <= best) {
				best = distance;
				nearest = other;
			}
		}
		return nearest;
	}
}
