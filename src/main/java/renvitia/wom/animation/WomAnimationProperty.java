package renvitia.wom.animation;

import yesman.epicfight.api.animation.property.AnimationProperty.AttackAnimationProperty;

/**
 * Extra attack-animation property keys; each instance is its own key.
 */
public class WomAnimationProperty {
	/** The attack may be started again while it plays. */
	public static final AttackAnimationProperty<Boolean> CAN_SPAM = new AttackAnimationProperty<>();
	/** Multiplies the stun that the attacker itself takes while the attack plays. */
	public static final AttackAnimationProperty<Float> ANTI_STUN_MULTIPLIER = new AttackAnimationProperty<>();
}
