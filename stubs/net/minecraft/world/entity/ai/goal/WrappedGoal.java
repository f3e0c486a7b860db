// Stand-in for Minecraft: goal with priority and state.
package net.minecraft.world.entity.ai.goal;
public class WrappedGoal {
	private final Goal goal;
	private final int priority;
	private boolean running;
	public WrappedGoal(int p, Goal g) { priority = p; goal = g; }
	public boolean canBeReplacedBy(WrappedGoal o) { return goal.isInterruptable() && o.priority < priority; }
	public void start() { if (!running) goal.start(); running = true; }
	public void stop() { if (running) goal.stop(); running = false; }
	public boolean isRunning() { return running; }
	public Goal getGoal() { return goal; }
}
