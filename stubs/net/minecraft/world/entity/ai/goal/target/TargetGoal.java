// Stand-in for Minecraft: keeps a target while it stays valid.
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	protected LivingEntity targetMob;
	public TargetGoal(Mob m, boolean mustSee) { this(m, mustSee, false); }
	public TargetGoal(Mob m, boolean mustSee, boolean mustReach) { mob = m; this.mustSee = mustSee; }
	public boolean canContinueToUse() {
		LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
		// mustSee goes unchecked here, while Minecraft also drops teammates and targets unseen too
		// long.
		if (t == null || !mob.canAttack(t) || mob.distanceTo(t) > getFollowDistance()) return false;
		mob.setTarget(t);
		return true;
	}
	protected double getFollowDistance() { return mob.getAttributeValue(Attributes.FOLLOW_RANGE); }
	public void stop() { mob.setTarget(targetMob = null); }
}
