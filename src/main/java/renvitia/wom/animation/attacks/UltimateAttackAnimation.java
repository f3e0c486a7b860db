/*
 * An AttackAnimation subtype with no behaviour of its own; it only passes the single-phase timing,
 * collider and joint to the parent, which gives it a distinct accessor type.
 */
package renvitia.wom.animation.attacks;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.api.model.Armature;

public class UltimateAttackAnimation extends AttackAnimation {
	public UltimateAttackAnimation(float transitionTime, float antic, float contact, float recovery, Collider collider, Joint joint, AnimationManager.AnimationAccessor<? extends UltimateAttackAnimation> accessor, AssetAccessor<? extends Armature> armature) {
		super(transitionTime, antic, contact, recovery, collider, joint, accessor, armature);
	}
}
