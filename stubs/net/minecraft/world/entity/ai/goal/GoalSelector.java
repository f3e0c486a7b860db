// Stand-in for Minecraft: runs goals by priority.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
public class GoalSelector {
	private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() { public boolean canUse() { return false; } });
	private final Set<WrappedGoal> goals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);
	public void addGoal(int priority, Goal g) { goals.add(new WrappedGoal(priority, g)); }
	public void tick() {
		// Minecraft also stops goals whose flags are disabled, but this stub has no disabled
		// flags.
		for (WrappedGoal w : List.copyOf(goals)) if (w.isRunning() && !w.getGoal().canContinueToUse()) w.stop();
		locked.values().removeIf(w -> !w.isRunning());
		for (WrappedGoal w : List.copyOf(goals)) {
			if (w.isRunning() || !w.getGoal().getFlags().stream().allMatch(f -> locked.getOrDefault(f, NO_GOAL).canBeReplacedBy(w)) || !w.getGoal().canUse()) continue;
			for (Goal.Flag f : w.getGoal().getFlags()) { locked.getOrDefault(f, NO_GOAL).stop(); locked.put(f, w); }
			w.start();
		}
		tickRunningGoals(true);
	}
	public void tickRunningGoals(boolean all) { for (WrappedGoal w : List.copyOf(goals)) if (w.isRunning() && (all || w.getGoal().requiresUpdateEveryTick())) w.getGoal().tick(); }
}
