/*
 * Makes an idle WomMobPatch glance in a random horizontal direction for a short while. canUse
 * fires on a 2% roll per check when the mob is alive, untargeted and not turning-locked. start
 * picks a unit direction and a duration, and tick aims the look control at that point at eye
 * height while counting down. canContinueToUse ends the goal once lookTime goes negative.
 */
package renvitia.wom.world.entity.ai.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

import renvitia.wom.world.entity.mobpatch.WomMobPatch;

public class WOMRandomLookAroundGoal extends Goal {
	private final WomMobPatch<?> mobpatch;
	private double relX;
	private double relZ;
	private int lookTime;

	public WOMRandomLookAroundGoal(WomMobPatch womMob) {
		this.mobpatch = womMob;
		this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	public boolean canUse() {
		return this.mobpatch.getOriginal().getRandom().nextFloat() < 0.02F && !this.mobpatch.getOriginal().isDeadOrDying() && this.mobpatch.getOriginal().getTarget() == null && !this.mobpatch.isTurningLock();
	}

	public boolean canContinueToUse() {
		return this.lookTime >= 0 && this.mobpatch.getOriginal().getTarget() == null && !this.mobpatch.getOriginal().isDeadOrDying() && !this.mobpatch.isTurningLock();
	}

	public void start() {
		double randomAngle = Math.PI * 2D * this.mobpatch.getOriginal().getRandom().nextDouble();
		this.relX = Math.cos(randomAngle);
		this.relZ = Math.sin(randomAngle);
		// nextInt(20) gives 0 to 19, so a look lasts 20 to 39 ticks.
		this.lookTime = 20 + this.mobpatch.getOriginal().getRandom().nextInt(20);
	}

	public boolean requiresUpdateEveryTick() {
		return true;
	}

	public void tick() {
		if(!this.mobpatch.getEntityState().inaction() && this.mobpatch.getOriginal().getTarget() == null) {
			--this.lookTime;
			this.mobpatch.getOriginal().getLookControl().setLookAt(this.mobpatch.getOriginal().getX() + this.relX, this.mobpatch.getOriginal().getEyeY(), this.mobpatch.getOriginal().getZ() + this.relZ);
		} else {
			// Setting -1 makes canContinueToUse fail next check once the mob acts or gains a
			// target.
			this.lookTime = -1;
		}

	}
}
