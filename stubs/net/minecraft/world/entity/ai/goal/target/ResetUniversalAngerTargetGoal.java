// Stand-in for Minecraft: ends anger at all players.
package net.minecraft.world.entity.ai.goal.target;
public class ResetUniversalAngerTargetGoal<T extends net.minecraft.world.entity.Mob & net.minecraft.world.entity.NeutralMob> extends net.minecraft.world.entity.ai.goal.Goal {
	public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) {}
	/**
	 * Never runs in this stub, unlike Minecraft's goal.
	 */
	public boolean canUse() { return false; }
}
