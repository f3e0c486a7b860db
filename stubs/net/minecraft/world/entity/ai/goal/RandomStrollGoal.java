// Stand-in for Minecraft: walks now and then to a random spot.
package net.minecraft.world.entity.ai.goal;
import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;
public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected final double speedModifier;
	protected double wantedX, wantedY, wantedZ;
	protected int interval;
	protected boolean forceTrigger;
	public RandomStrollGoal(PathfinderMob m, double speed) { this(m, speed, 120); }
	public RandomStrollGoal(PathfinderMob m, double speed, int interval) { mob = m; speedModifier = speed; this.interval = interval; setFlags(EnumSet.of(Flag.MOVE)); }
	public boolean canUse() {
		// Minecraft also refuses when the mob has been idle 100 ticks or more, but this stub skips
		// that check.
		if (mob.isVehicle() || !forceTrigger && mob.getRandom().nextInt(reducedTickDelay(interval)) != 0) return false;
		Vec3 v = getPosition();
		if (v == null) return false;
		wantedX = v.x;
		wantedY = v.y;
		wantedZ = v.z;
		return !(forceTrigger = false);
	}
	protected Vec3 getPosition() { return LandRandomPos.find(mob, 10, 7, false); }
	public boolean canContinueToUse() { return !mob.getNavigation().isDone() && !mob.isVehicle(); }
	public void start() { mob.getNavigation().moveTo(wantedX, wantedY, wantedZ, speedModifier); }
	public void stop() { mob.getNavigation().stop(); }
}
