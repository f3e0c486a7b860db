// Stand-in for Minecraft: AI goal.
package net.minecraft.world.entity.ai.goal;
import java.util.EnumSet;
public abstract class Goal {
	private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);
	public abstract boolean canUse();
	public boolean canContinueToUse() { return canUse(); }
	public boolean isInterruptable() { return true; }
	public void start() {}
	public void stop() {}
	public boolean requiresUpdateEveryTick() { return false; }
	public void tick() {}
	public void setFlags(EnumSet<Flag> f) { flags.clear(); flags.addAll(f); }
	public EnumSet<Flag> getFlags() { return flags; }
	protected int adjustedTickDelay(int t) { return requiresUpdateEveryTick() ? t : reducedTickDelay(t); }
	protected static int reducedTickDelay(int t) { return (t + 1) / 2; }
	public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
