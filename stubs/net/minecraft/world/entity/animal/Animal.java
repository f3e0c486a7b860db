// Stand-in for Minecraft: animal.
package net.minecraft.world.entity.animal;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public abstract class Animal extends AgeableMob {
	private int inLove;
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
	public abstract boolean isFood(ItemStack s);
	public void aiStep() { super.aiStep(); inLove = getAge() != 0 ? 0 : Math.max(0, inLove - 1); }
	/**
	 * The player is ignored here, while Minecraft records them as the love cause.
	 */
	public void setInLove(Player p) { inLove = 600; }
	public boolean isInLove() { return inLove > 0; }
	public void resetLove() { inLove = 0; }
	public boolean canMate(Animal o) { return o != this && o.getClass() == getClass() && isInLove() && o.isInLove(); }
	// The child (getBreedOffspring) is a baby at this parent's place; both parents then wait 6000 ticks.
	public void spawnChildFromBreeding(ServerLevel l, Animal mate) {
		AgeableMob c = getBreedOffspring(l, mate);
		if (c == null) return;
		c.setBaby(true);
		c.moveTo(getX(), getY(), getZ(), 0, 0);
		setAge(6000);
		mate.setAge(6000);
		resetLove();
		mate.resetLove();
		// Unlike Minecraft, no experience orbs drop and no breeding stats are given.
		l.addFreshEntity(c);
	}
	public void addAdditionalSaveData(CompoundTag t) { super.addAdditionalSaveData(t); t.putInt("InLove", inLove); }
	public void readAdditionalSaveData(CompoundTag t) { super.readAdditionalSaveData(t); inLove = t.getInt("InLove"); }
}
