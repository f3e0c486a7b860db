// Stand-in for Epic Fight: entity state from the playing animation.
package yesman.epicfight.world.capabilities.entitypatch;

import yesman.epicfight.api.animation.types.*;

public record EntityState(boolean inaction, boolean hurt, boolean attacking, boolean canBasicAttack, boolean knockDown) {
	/**
	 * Derives state from the animation's type and phase times alone; Epic Fight reads it from
	 * states the animation declares over time.
	 */
	public static EntityState of(StaticAnimation animation, float elapsed, boolean knockDown) {
		boolean action = animation instanceof ActionAnimation, attacking = false, canBasicAttack = !action;
		if (animation instanceof AttackAnimation attack) {
			for (AttackAnimation.Phase phase : attack.phases) attacking |= phase.antic <= elapsed && elapsed <= phase.contact;
			canBasicAttack = elapsed > attack.phases[attack.phases.length - 1].recovery;
		}
		return new EntityState(action, animation instanceof LongHitAnimation, attacking, canBasicAttack, knockDown);
	}

	public boolean turningLocked() { return inaction; }
	public boolean movementLocked() { return inaction; }
}
