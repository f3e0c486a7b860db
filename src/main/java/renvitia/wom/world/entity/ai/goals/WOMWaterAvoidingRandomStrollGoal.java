/*
 * Random wandering for a LupusRex that prefers land destinations. canUse blocks it while the mob
 * is dead, has a target, is ordered to stay or follow, is turning- or movement-locked, is sleeping
 * or is in playingMode; otherwise RandomStrollGoal's checks decide. getPosition chooses where to
 * walk, escaping to land when the mob is in water.
 */
package renvitia.wom.world.entity.ai.goals;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

import renvitia.wom.world.entity.mob.LupusRex;

public class WOMWaterAvoidingRandomStrollGoal extends RandomStrollGoal
{
	/**
	 * Default chance per pick of using RandomStrollGoal's unrestricted position instead of a land
	 * position.
	 */
	public static final float PROBABILITY = 0.001F;
    protected final float probability;
    private final LupusRex lupus;
 
    public WOMWaterAvoidingRandomStrollGoal(LupusRex lupus, double speed)
    {
        this(lupus, speed, PROBABILITY);
    }
    
    public WOMWaterAvoidingRandomStrollGoal(LupusRex lupus, double speed, float chance)
    {
        super(lupus, speed);
        this.probability = chance;
		this.lupus = lupus;
    }
    
    @Override
	public boolean canUse() {
		if(this.lupus.isDeadOrDying() || this.mob.getTarget() != null || this.lupus.isOrderedToStay() || this.lupus.isOrderedToFollow() || this.lupus.isTurningLock() || this.lupus.isMovementLock() || this.lupus.isSleeping() || this.lupus.playingMode) return false;

		return super.canUse();
	}

	@Override
	public boolean canContinueToUse()
	{
		// Unlike canUse, this does not recheck target, locks or playingMode; it also ends when the
		// mob is being ridden.
		return !this.lupus.isDeadOrDying() && !this.mob.getNavigation().isDone() && !this.mob.isVehicle() && !this.lupus.isOrderedToStay() && !this.lupus.isSleeping() && !this.lupus.isOrderedToFollow();
	}

	@Nullable
    protected Vec3 getPosition()
    {
        if (this.mob.isInWaterOrBubble())
        {
            // In water it seeks land within 15 blocks horizontally and 7 vertically, falling back
            // to the plain stroll position when none is found.
            Vec3 vec3 = LandRandomPos.getPos(this.mob, 15, 7);
            return vec3 == null ? super.getPosition() : vec3;
        }
        else
        {
            // With the default 0.001, 999 picks in 1000 use a land position within 10 and 7
            // blocks; the rest use the plain stroll position.
            return this.mob.getRandom().nextFloat() >= this.probability ? LandRandomPos.getPos(this.mob, 10, 7) : super.getPosition();
        }
    }
}
