// Stand-in for Minecraft: mob with age.
package net.minecraft.world.entity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.*;
public abstract class AgeableMob extends PathfinderMob {
	public static final int BABY_START_AGE = -24000;
	protected int age;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
	public abstract AgeableMob getBreedOffspring(ServerLevel l, AgeableMob other);
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor l, DifficultyInstance d, MobSpawnType t, SpawnGroupData g) {
		AgeableMobGroupData a = (AgeableMobGroupData) (g == null ? g = new AgeableMobGroupData(true) : g);
		if (a.groupSize++ > 0 && a.shouldSpawnBaby && random.nextFloat() <= a.babySpawnChance) setAge(BABY_START_AGE);
		return super.finalizeSpawn(l, d, t, g);
	}
	public int getAge() { return age; }
	/**
	 * Age is a plain field here; Minecraft also syncs a baby flag to clients whenever the age
	 * changes.
	 */
	public void setAge(int a) { age = a; }
	public void ageUp(int seconds) { setAge(Math.min(0, getAge() + seconds * 20)); }
	public boolean isBaby() { return getAge() < 0; }
	public void setBaby(boolean b) { setAge(b ? BABY_START_AGE : 0); }
	public void aiStep() { super.aiStep(); if (!level().isClientSide && isAlive() && age != 0) setAge(age - Integer.signum(age)); }
	/**
	 * Only Age is saved in this stub; Minecraft also writes ForcedAge.
	 */
	public void addAdditionalSaveData(CompoundTag t) { super.addAdditionalSaveData(t); t.putInt("Age", getAge()); }
	public void readAdditionalSaveData(CompoundTag t) { super.readAdditionalSaveData(t); setAge(t.getInt("Age")); }
	public static class AgeableMobGroupData implements SpawnGroupData {
		private int groupSize;
		private final boolean shouldSpawnBaby;
		private final float babySpawnChance;
		public AgeableMobGroupData(boolean baby, float chance) { shouldSpawnBaby = baby; babySpawnChance = chance; }
		public AgeableMobGroupData(boolean baby) { this(baby, 0.05F); }
		public AgeableMobGroupData(float chance) { this(true, chance); }
	}
}
