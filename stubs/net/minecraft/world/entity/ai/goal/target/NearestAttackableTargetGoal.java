// Stand-in for Minecraft: targets the nearest accepted entity.
package net.minecraft.world.entity.ai.goal.target;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	protected LivingEntity target;
	private final Predicate<LivingEntity> selector;
	public NearestAttackableTargetGoal(Mob m, Class<T> type, boolean mustSee) { this(m, type, 10, mustSee, false, null); }
	public NearestAttackableTargetGoal(Mob m, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
		super(m, mustSee, mustReach);
		targetType = type;
		randomInterval = reducedTickDelay(interval);
		this.selector = selector;
		setFlags(EnumSet.of(Flag.TARGET));
	}
	public boolean canUse() {
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
		double d = Math.min(getFollowDistance(), 64);
		// Unlike Minecraft's combat targeting, there is no line-of-sight check here, so targets
		// behind walls can be picked.
		target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(d, 4, d), e -> e != mob && mob.distanceTo(e) <= d && mob.canAttack(e) && (selector == null || selector.test(e))).stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return target != null;
	}
	public void start() { mob.setTarget(target); }
	public void setTarget(LivingEntity t) { target = t; }
}
