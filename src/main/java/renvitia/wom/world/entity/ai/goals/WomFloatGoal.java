package renvitia.wom.world.entity.ai.goals;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps the mob swimming up while it is in water.
 */
public class WomFloatGoal extends Goal {
	private final Mob mob;

	public WomFloatGoal(Mob mob) {
		this.mob = mob;
	}

	public boolean canUse() {
		return this.mob.isInWater();
	}

	/**
	 * Ticked every tick so the rise adds 0.04 every tick.
	 */
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	public void tick() {
		// Rises by 0.04 a tick, up to 0.2 blocks per tick upward.
		Vec3 motion = this.mob.getDeltaMovement();
		// A faster upward motion is left as it is.
		if (motion.y < 0.2D) {
			this.mob.setDeltaMovement(motion.x, Math.min(motion.y + 0.04D, 0.2D), motion.z);
		}
	}
}
