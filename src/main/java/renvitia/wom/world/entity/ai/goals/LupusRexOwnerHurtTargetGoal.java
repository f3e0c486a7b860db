package renvitia.wom.world.entity.ai.goals;

import net.minecraft.world.entity.LivingEntity;

import renvitia.wom.world.entity.mob.LupusRex;

/**
 * A tamed Lupus Rex targets what its owner hurt, when wantsToAttack allows it.
 */
public class LupusRexOwnerHurtTargetGoal extends LupusRexOwnerHurtByTargetGoal {
	public LupusRexOwnerHurtTargetGoal(LupusRex lupus) {
		super(lupus);
	}

	/**
	 * Same rules as the parent, but for the mob the owner last hurt and that hit's timestamp.
	 */
	@Override
	protected LivingEntity ownerTarget(LivingEntity owner) {
		return owner.getLastHurtMob();
	}

	@Override
	protected int ownerTimestamp(LivingEntity owner) {
		return owner.getLastHurtMobTimestamp();
	}
}
