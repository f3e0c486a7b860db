/*
 * Builds the Lupus Rex clips on its one-joint armature: a looping idle, walk and run, a death
 * clip, four one-shot actions and one bite attack. Every field stays null until build is called
 * from WomMod's animation registry listener. This class only defines the clips and does not decide
 * which one plays.
 */
package renvitia.wom.gameasset.animations.entitys;

import renvitia.wom.animation.attacks.BasicMultipleAttackAnimation;
import renvitia.wom.gameasset.WOMArmatures;
import renvitia.wom.gameasset.colliders.WOMMobColliders;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class AnimsLupus {
	public static AnimationManager.AnimationAccessor<StaticAnimation> LUPUS_REX_IDLE;
	public static AnimationManager.AnimationAccessor<MovementAnimation> LUPUS_REX_WALK;
	public static AnimationManager.AnimationAccessor<MovementAnimation> LUPUS_REX_RUN;
	public static AnimationManager.AnimationAccessor<LongHitAnimation> LUPUS_REX_DEATH;

	public static AnimationManager.AnimationAccessor<ActionAnimation> LUPUS_REX_EAT;
	public static AnimationManager.AnimationAccessor<ActionAnimation> LUPUS_REX_OATH;
	public static AnimationManager.AnimationAccessor<ActionAnimation> LUPUS_REX_PET;
	public static AnimationManager.AnimationAccessor<ActionAnimation> LUPUS_REX_BARK;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> LUPUS_REX_BITE;

	public static void build(AnimationManager.AnimationBuilder builder) {
		var armature = WOMArmatures.LUPUS_REX;

		// The true flag loops the idle, and .2 is its blend-in time.
		LUPUS_REX_IDLE = builder.nextAccessor("lupus_rex/living/lupus_rex_idle", accessor -> new StaticAnimation(.2F, true, accessor, armature));
		LUPUS_REX_WALK = builder.nextAccessor("lupus_rex/living/lupus_rex_walk", accessor -> new MovementAnimation(true, accessor, armature));
		LUPUS_REX_RUN = builder.nextAccessor("lupus_rex/living/lupus_rex_run", accessor -> new MovementAnimation(true, accessor, armature));
		// Death is a LongHitAnimation with a slower .25 blend-in, the longest of this set.
		LUPUS_REX_DEATH = builder.nextAccessor("lupus_rex/living/lupus_rex_death", accessor -> new LongHitAnimation(.25F, accessor, armature));

		LUPUS_REX_EAT = builder.nextAccessor("lupus_rex/living/lupus_rex_eat", accessor -> new ActionAnimation(.15F, accessor, armature));
		LUPUS_REX_OATH = builder.nextAccessor("lupus_rex/living/lupus_rex_oath", accessor -> new ActionAnimation(.15F, accessor, armature));
		LUPUS_REX_PET = builder.nextAccessor("lupus_rex/living/lupus_rex_pet", accessor -> new ActionAnimation(.15F, accessor, armature));
		// The bark blends in faster (.1) than the other actions (.15).
		LUPUS_REX_BARK = builder.nextAccessor("lupus_rex/living/lupus_rex_bark", accessor -> new ActionAnimation(.1F, accessor, armature));

		// Bite timing: wind-up ends at .25, the hit window runs to .4 and recovery ends at .8. The
		// collider sits on rootJoint, the only joint this armature has, and armature.get() loads
		// the armature when this factory runs.
		LUPUS_REX_BITE = builder.nextAccessor("lupus_rex/combat/lupus_rex_bite", accessor -> new BasicMultipleAttackAnimation(.15F, .25F, .4F, .8F, WOMMobColliders.LUPUS_REX_FRONT_NO_BONE, armature.get().rootJoint, accessor, armature));
	}
}
