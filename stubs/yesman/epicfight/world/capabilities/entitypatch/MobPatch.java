// Stand-in for Epic Fight: patch of a mob.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Mob;
import yesman.epicfight.api.animation.LivingMotions;

public class MobPatch<T extends Mob> extends LivingEntityPatch<T> {
	/**
	 * The faction is dropped here; Epic Fight's mob patch keeps it.
	 */
	public MobPatch(T original, Factions faction) {
		super(original);
	}

	public void updateMotion(boolean considerInaction) { commonMobUpdateMotion(considerInaction); }
	public void commonMobUpdateMotion(boolean considerInaction) { setMotion(considerInaction, LivingMotions.WALK, LivingMotions.IDLE); }

	public void commonAggressiveRangedMobUpdateMotion(boolean considerInaction) {
		setMotion(considerInaction, original.getTarget() != null ? LivingMotions.CHASE : LivingMotions.WALK, LivingMotions.IDLE);
	}
}
