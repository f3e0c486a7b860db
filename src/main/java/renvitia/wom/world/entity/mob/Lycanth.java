/*
 * Gives both Lycanth entity types one class with fixed attributes and vanilla-style targeting. The
 * combat animations and attacks come from the Epic Fight patch, which branches on isUnholy.
 */
package renvitia.wom.world.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import renvitia.wom.world.entity.WOMEntities;
import renvitia.wom.world.entity.ai.goals.WomFloatGoal;
import renvitia.wom.world.entity.ai.goals.WomHurtByTargetGoal;

/**
 * Registered twice: wom:lycanth and wom:unholy_lycanth, the second being unholy.
 */
public class Lycanth extends PathfinderMob {
	public Lycanth(EntityType<? extends Lycanth> type, Level level) {
		super(type, level);
	}

	/**
	 * The class is the same for both types, so the registered type is the only thing that tells
	 * them apart.
	 */
	public boolean isUnholy() {
		return this.getType() == WOMEntities.UNHOLY_LYCANTH.get();
	}

	public static AttributeSupplier.Builder createAttributes() {
		// 80 health for both types, as the startup test checks for each.
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 80.0D).add(Attributes.MOVEMENT_SPEED, 0.3D).add(Attributes.ATTACK_DAMAGE, 9.0D).add(Attributes.FOLLOW_RANGE, 32.0D);
	}

	@Override
	protected void registerGoals() {
		// Floating sits at priority 0 in the move selector. Among targets, retaliation at 1
		// outranks the player search at 2. That search uses a random interval of 10, needs line of
		// sight but no reachable path, and its predicate accepts every player.
		this.goalSelector.addGoal(0, new WomFloatGoal(this));
		this.targetSelector.addGoal(1, new WomHurtByTargetGoal(this));
		this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<Player>(this, Player.class, 10, true, false, player -> true));
	}
}
