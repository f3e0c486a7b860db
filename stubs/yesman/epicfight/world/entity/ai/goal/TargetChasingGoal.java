// Stand-in for Epic Fight: target chasing goal.
package yesman.epicfight.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class TargetChasingGoal extends Goal {
	protected final MobPatch<?> mobpatch;
	protected final PathfinderMob mob;
	protected final double speed;

	/**
	 * longMemory is ignored here; in Epic Fight it decides whether the chase goes on after the
	 * target is out of sight.
	 */
	public TargetChasingGoal(MobPatch<?> mobpatch, PathfinderMob mob, double speed, boolean longMemory) {
		this.mobpatch = mobpatch;
		this.mob = mob;
		this.speed = speed;
		setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive() && !mobpatch.getEntityState().inaction(); }

	@Override
	public boolean canContinueToUse() { return canUse(); }

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(mob.getTarget(), 30, 30);
		mob.getNavigation().moveTo(mob.getTarget(), speed);
	}

	@Override
	public void stop() { mob.getNavigation().stop(); }
}
