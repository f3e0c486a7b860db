/*
 * A PathfinderMob with fixed attributes and the same targeting setup as the Lycanth. When it
 * spawns, it receives one of the three registered weapons in its main hand. The Epic Fight patch
 * then reads that weapon to choose its moves.
 */
package renvitia.wom.world.entity.mob;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import renvitia.wom.world.entity.ai.goals.WomFloatGoal;
import renvitia.wom.world.entity.ai.goals.WomHurtByTargetGoal;
import renvitia.wom.world.item.WOMItems;

/**
 * A monster that fights by the weapon in its main hand (see SaulomonkPatch).
 */
public class Saulomonk extends PathfinderMob {
	public Saulomonk(EntityType<? extends Saulomonk> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 150 health, which the startup test reads back after a summon.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 150.0D).add(Attributes.MOVEMENT_SPEED, 0.3D).add(Attributes.ATTACK_DAMAGE, 10.0D).add(Attributes.FOLLOW_RANGE, 32.0D);
	}

	@Override
	protected void registerGoals() {
		// Float at 0; retaliation at target priority 1 outranks the player search at 2, which
		// needs sight but not a path and accepts every player.
		this.goalSelector.addGoal(0, new WomFloatGoal(this));
		this.targetSelector.addGoal(1, new WomHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, player -> true));
	}

	/**
	 * Every branch of the patch depends on the main-hand weapon, so one is picked at random.
	 */
	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		// The stacks are built on each call, so each mob gets its own ItemStack. The suppliers'
		// get() needs the item register to have been filled.
		ItemStack[] weapons = {new ItemStack(WOMItems.ORBIT.get()), new ItemStack(WOMItems.NOVA.get()), new ItemStack(WOMItems.BLACKSTAR.get())};
		// nextInt(3) yields 0, 1 or 2 with equal odds; for example, 1 picks NOVA. The weapon is
		// set before the superclass method runs.
		this.setItemInHand(InteractionHand.MAIN_HAND, weapons[this.random.nextInt(weapons.length)]);
		// Whatever group data the superclass returns is passed back unchanged.
		return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
	}
}
