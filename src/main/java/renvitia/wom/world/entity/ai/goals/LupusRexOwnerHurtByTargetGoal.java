package renvitia.wom.world.entity.ai.goals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

import renvitia.wom.world.entity.mob.LupusRex;

/**
 * A tamed Lupus Rex targets what hurt its owner, once a hit, when wantsToAttack allows it.
 */
public class LupusRexOwnerHurtByTargetGoal extends Goal {
	protected final LupusRex lupus;
	private LivingEntity candidate;
	/**
	 * -1 before any hit is answered, so the owner's first hit counts.
	 */
	private int timestamp = -1;

	public LupusRexOwnerHurtByTargetGoal(LupusRex lupus) {
		this.lupus = lupus;
	}

	/**
	 * Subclasses swap this and ownerTimestamp together; the two must read the same kind of hit.
	 */
	protected LivingEntity ownerTarget(LivingEntity owner) {
		return owner.getLastHurtByMob();
	}

	protected int ownerTimestamp(LivingEntity owner) {
		return owner.getLastHurtByMobTimestamp();
	}

	public boolean canUse() {
		LivingEntity owner = this.lupus.getOwner();
		if (!this.lupus.isTamed() || owner == null) {
			return false;
		}
		this.candidate = this.ownerTarget(owner);
		// A timestamp equal to the one stored in start was already answered, so each hit triggers
		// at most once.
		return this.candidate != null && this.ownerTimestamp(owner) != this.timestamp && this.candidate.isAlive() && this.candidate != this.lupus && this.candidate != owner
				&& this.candidate != this.lupus.getTarget() && this.lupus.wantsToAttack(this.candidate, owner);
	}

	/**
	 * The target is set once in start; the goal then ends.
	 */
	public boolean canContinueToUse() {
		return false;
	}

	public void start() {
		this.lupus.setTarget(this.candidate);
		// Stored after setTarget, from the owner canUse just checked.
		this.timestamp = this.ownerTimestamp(this.lupus.getOwner());
	}
}
