package renvitia.wom.world.entity.ai.goals;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * Targets what hurt the mob; with setAlertOthers, others of its kind within 10 blocks that have
 * no target take the same one.
 */
public class WomHurtByTargetGoal extends Goal {
	private final PathfinderMob mob;
	private boolean alertOthers;

	public WomHurtByTargetGoal(PathfinderMob mob) {
		this.mob = mob;
	}

	/**
	 * Returns this so it can be chained onto the constructor.
	 */
	public WomHurtByTargetGoal setAlertOthers() {
		this.alertOthers = true;
		return this;
	}

	public boolean canUse() {
		LivingEntity attacker = this.mob.getLastHurtByMob();
		// Skips an attacker that is already the target, creative and spectator players, and the
		// mob's own owner.
		return attacker != null && attacker.isAlive() && attacker != this.mob.getTarget() && this.mob.canAttack(attacker)
				&& !(attacker instanceof Player player && (player.isCreative() || player.isSpectator()))
				&& !(this.mob instanceof OwnableEntity ownable && ownable.getOwner() == attacker);
	}

	/**
	 * The target is set once in start; the goal then ends.
	 */
	public boolean canContinueToUse() {
		return false;
	}

	public void start() {
		LivingEntity attacker = this.mob.getLastHurtByMob();
		this.mob.setTarget(attacker);
		if (this.alertOthers) {
			// Only mobs of the exact same class, in a box grown by 10.
			for (PathfinderMob other : this.mob.level().getEntitiesOfClass(this.mob.getClass(), this.mob.getBoundingBox().inflate(10.0D))) {
				// The mob itself is skipped; others keep any target they already have.
				if (other != this.mob && other.getTarget() == null && other.canAttack(attacker)) {
					other.setTarget(attacker);
				}
			}
		}
	}
}
