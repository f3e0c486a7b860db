/*
 * Builds every Saulomonk clip on its armature in three weapon families, orbit, nova and blackstar,
 * plus shared hit, death and buffing clips. Three helpers keep paths uniform: hit and buffing load
 * from saulomonk/living/, attack loads from saulomonk/combat/, and each adds the saulomonk_ prefix
 * to the short name. Every attack uses the same .1 blend-in and anchors its box on the armature's
 * Tool_R joint, so each attack call only differs in timing and collider. The buffing clips leave a
 * tag on the entity for other code to read.
 */
package renvitia.wom.gameasset.animations.entitys;

import renvitia.wom.animation.attacks.BasicMultipleAttackAnimation;
import renvitia.wom.gameasset.WOMArmatures;
import renvitia.wom.gameasset.colliders.WOMMobColliders;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.Collider;

/**
 * The Saulomonk's animations, by the weapon that SaulomonkPatch picks them for.
 */
public class AnimsSaulomonk {
	public static AnimationManager.AnimationAccessor<StaticAnimation> SAULOMONK_ORBIT_IDLE, SAULOMONK_NOVA_IDLE, SAULOMONK_BLACKSTAR_IDLE;
	public static AnimationManager.AnimationAccessor<MovementAnimation> SAULOMONK_ORBIT_WALK, SAULOMONK_NOVA_WALK, SAULOMONK_BLACKSTAR_WALK, SAULOMONK_ORBIT_RUN;
	public static AnimationManager.AnimationAccessor<LongHitAnimation> SAULOMONK_DEATH, SAULOMONK_HIT_LIGHT, SAULOMONK_HIT_MEDIUM, SAULOMONK_HIT_HOLD, SAULOMONK_HIT_BLACKOUT;
	public static AnimationManager.AnimationAccessor<ActionAnimation> SAULOMONK_ORBIT_BUFFING, SAULOMONK_NOVA_BUFFING, SAULOMONK_BLACKSTAR_BUFFING;

	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_SPIN_SLASH, SAULOMONK_ROTATION_SLASH;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_ORBIT_REACHING_DASH, SAULOMONK_ORBIT_ARMADA, SAULOMONK_ORBIT_BEAM, SAULOMONK_ORBIT_PARRY_1, SAULOMONK_ORBIT_PARRY_2, SAULOMONK_ORBIT_PARRY_COUNTER;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_ORBIT_MAD_STANCE_TRIGGER, SAULOMONK_ORBIT_MAD_STANCE_SATELITE, SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP, SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP, SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_NOVA_FAST_STAB, SAULOMONK_NOVA_SPIN_SLASH, SAULOMONK_NOVA_SPIN_DOUBLE_SLASH, SAULOMONK_NOVA_DOUBLE_SLASH_AND_STAB, SAULOMONK_NOVA_ANGLED_TORNADO, SAULOMONK_NOVA_GUILEFUL_MUTILATION;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_NOVA_DODGE_BACKWARD, SAULOMONK_NOVA_DODGE_LEFT, SAULOMONK_NOVA_DODGE_RIGHT;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> SAULOMONK_BLACKSTAR_CHARGING, SAULOMONK_BLACKSTAR_DEMI_ARC, SAULOMONK_BLACKSTAR_FULL_ARC, SAULOMONK_BLACKSTAR_BUMPING_THRUST, SAULOMONK_BLACKSTAR_GRAVITY;

	/**
	 * Tags are a set on the entity and stay until removed; nothing in this class removes this one.
	 */
	private static final String BUFFED_TAG = "wom_saulomonk_buffed";

	public static void build(AnimationManager.AnimationBuilder builder) {
		var armature = WOMArmatures.SAULOMONK;
		// Short local names for the shared boxes; none has zero extent and is given to the
		// parries, steps and dodges.
		Collider orbit = WOMMobColliders.SAULOMONK_ORBIT, nova = WOMMobColliders.SAULOMONK_NOVA, blackstar = WOMMobColliders.SAULOMONK_BLACKSTAR, beam = WOMMobColliders.SAULOMONK_BEAM, none = WOMMobColliders.NONE;

		// One looping idle per weapon family, each with a .2 blend-in.
		SAULOMONK_ORBIT_IDLE = builder.nextAccessor("saulomonk/living/saulomonk_orbit_idle", accessor -> new StaticAnimation(.2F, true, accessor, armature));
		SAULOMONK_NOVA_IDLE = builder.nextAccessor("saulomonk/living/saulomonk_nova_idle", accessor -> new StaticAnimation(.2F, true, accessor, armature));
		SAULOMONK_BLACKSTAR_IDLE = builder.nextAccessor("saulomonk/living/saulomonk_blackstar_idle", accessor -> new StaticAnimation(.2F, true, accessor, armature));
		// The walks loop as well; orbit is the only family with a run clip.
		SAULOMONK_ORBIT_WALK = builder.nextAccessor("saulomonk/living/saulomonk_orbit_walk", accessor -> new MovementAnimation(true, accessor, armature));
		SAULOMONK_NOVA_WALK = builder.nextAccessor("saulomonk/living/saulomonk_nova_walk", accessor -> new MovementAnimation(true, accessor, armature));
		SAULOMONK_BLACKSTAR_WALK = builder.nextAccessor("saulomonk/living/saulomonk_blackstar_walk", accessor -> new MovementAnimation(true, accessor, armature));
		SAULOMONK_ORBIT_RUN = builder.nextAccessor("saulomonk/living/saulomonk_orbit_run", accessor -> new MovementAnimation(true, accessor, armature));

		// The hit helper builds death and all four hits, which differ only in blend-in: .05 for
		// light, medium and hold, .1 for blackout and .25 for death.
		SAULOMONK_DEATH = hit(builder, "death", .25F);
		SAULOMONK_HIT_LIGHT = hit(builder, "hit_light", .05F);
		SAULOMONK_HIT_MEDIUM = hit(builder, "hit_medium", .05F);
		SAULOMONK_HIT_HOLD = hit(builder, "hit_hold", .05F);
		SAULOMONK_HIT_BLACKOUT = hit(builder, "hit_blackout", .1F);

		// One buffing clip per family; all three carry the same tag event.
		SAULOMONK_ORBIT_BUFFING = buffing(builder, "orbit_buffing");
		SAULOMONK_NOVA_BUFFING = buffing(builder, "nova_buffing");
		SAULOMONK_BLACKSTAR_BUFFING = buffing(builder, "blackstar_buffing");

		// The three floats are the wind-up end, hit-window end and recovery end: spin_slash can
		// hit between .3 and .5 and finishes at .9.
		SAULOMONK_SPIN_SLASH = attack(builder, "spin_slash", .3F, .5F, .9F, orbit);
		SAULOMONK_ROTATION_SLASH = attack(builder, "rotation_slash", .3F, .55F, .95F, orbit);
		// The reaching dash opens the earliest window of the orbit clips that have a hitting box,
		// .2 to .45.
		SAULOMONK_ORBIT_REACHING_DASH = attack(builder, "orbit_reaching_dash", .2F, .45F, .85F, orbit);
		// Recovers after 1.5s, so the patch's late branch (1.5s elapsed or more) is reached.
		SAULOMONK_ORBIT_ARMADA = attack(builder, "orbit_armada", .4F, .7F, 1.8F, orbit);
		// The beam swaps in the long thin box and has the latest orbit window, .6 to .9.
		SAULOMONK_ORBIT_BEAM = attack(builder, "orbit_beam", .6F, .9F, 1.4F, beam);
		// Parries and steps hit nothing; they recover after the patch's 0.5, 0.65 and 0.8 marks.
		SAULOMONK_ORBIT_PARRY_1 = attack(builder, "orbit_parry_1", .1F, .2F, 1.0F, none);
		SAULOMONK_ORBIT_PARRY_2 = attack(builder, "orbit_parry_2", .1F, .2F, 1.0F, none);
		// The counter goes back to the orbit box with a .3 to .45 window.
		SAULOMONK_ORBIT_PARRY_COUNTER = attack(builder, "orbit_parry_counter", .3F, .45F, .8F, orbit);
		SAULOMONK_ORBIT_MAD_STANCE_TRIGGER = attack(builder, "orbit_mad_stance_trigger", .3F, .5F, .9F, orbit);
		SAULOMONK_ORBIT_MAD_STANCE_SATELITE = attack(builder, "orbit_mad_stance_satelite", .35F, .6F, 1.1F, orbit);
		// All four step directions share one timing, .1, .2 and .7, so they behave the same
		// whichever way the mob moves.
		SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP = attack(builder, "orbit_mad_stance_backstep", .1F, .2F, .7F, none);
		SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP = attack(builder, "orbit_mad_stance_frontstep", .1F, .2F, .7F, none);
		SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT = attack(builder, "orbit_mad_stance_sidestep_left", .1F, .2F, .7F, none);
		SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT = attack(builder, "orbit_mad_stance_sidestep_right", .1F, .2F, .7F, none);

		// Nova clips use a narrower box than orbit (half-width .6 against 1.0). The fast stab ends
		// at .6, the shortest cycle of any clip here that can hit.
		SAULOMONK_NOVA_FAST_STAB = attack(builder, "nova_fast_stab", .15F, .3F, .6F, nova);
		SAULOMONK_NOVA_SPIN_SLASH = attack(builder, "nova_spin_slash", .3F, .5F, .9F, nova);
		SAULOMONK_NOVA_SPIN_DOUBLE_SLASH = attack(builder, "nova_spin_double_slash", .3F, .6F, 1.0F, nova);
		SAULOMONK_NOVA_DOUBLE_SLASH_AND_STAB = attack(builder, "nova_double_slash_and_stab", .3F, .6F, 1.1F, nova);
		SAULOMONK_NOVA_ANGLED_TORNADO = attack(builder, "nova_angled_tornado", .35F, .65F, 1.1F, nova);
		// This nova clip borrows the beam box, so its reach far exceeds the other nova attacks.
		SAULOMONK_NOVA_GUILEFUL_MUTILATION = attack(builder, "nova_guileful_mutilation", .5F, .8F, 1.3F, beam);
		// Dodges are the quickest clips in the class, ending at .5 with no hitbox.
		SAULOMONK_NOVA_DODGE_BACKWARD = attack(builder, "nova_dodge_backward", .1F, .2F, .5F, none);
		SAULOMONK_NOVA_DODGE_LEFT = attack(builder, "nova_dodge_left", .1F, .2F, .5F, none);
		SAULOMONK_NOVA_DODGE_RIGHT = attack(builder, "nova_dodge_right", .1F, .2F, .5F, none);

		// Blackstar uses the widest box (half-width 1.5) but the shortest reach (half-length 2).
		SAULOMONK_BLACKSTAR_CHARGING = attack(builder, "blackstar_charging", .4F, .8F, 1.2F, blackstar);
		SAULOMONK_BLACKSTAR_DEMI_ARC = attack(builder, "blackstar_demi_arc", .35F, .6F, 1.0F, blackstar);
		SAULOMONK_BLACKSTAR_FULL_ARC = attack(builder, "blackstar_full_arc", .45F, .75F, 1.2F, blackstar);
		SAULOMONK_BLACKSTAR_BUMPING_THRUST = attack(builder, "blackstar_bumping_thrust", .3F, .5F, .9F, blackstar);
		// Gravity recovers at 1.4, matching the orbit beam.
		SAULOMONK_BLACKSTAR_GRAVITY = attack(builder, "blackstar_gravity", .5F, .9F, 1.4F, blackstar);
	}

	private static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> attack(AnimationManager.AnimationBuilder builder, String name, float antic, float contact, float recovery, Collider collider) {
		var armature = WOMArmatures.SAULOMONK;
		// armature.get().toolR is read when the factory runs, which loads the armature at that
		// point.
		return builder.nextAccessor("saulomonk/combat/saulomonk_" + name, accessor -> new BasicMultipleAttackAnimation(.1F, antic, contact, recovery, collider, armature.get().toolR, accessor, armature));
	}

	private static AnimationManager.AnimationAccessor<LongHitAnimation> hit(AnimationManager.AnimationBuilder builder, String name, float transitionTime) {
		// Unlike attack, the blend-in here comes from the caller.
		return builder.nextAccessor("saulomonk/living/saulomonk_" + name, accessor -> new LongHitAnimation(transitionTime, accessor, WOMArmatures.SAULOMONK));
	}

	/**
	 * At its end (2.9s of the 3s clip), on the server, the buffing marks the entity as buffed.
	 */
	private static AnimationManager.AnimationAccessor<ActionAnimation> buffing(AnimationManager.AnimationBuilder builder, String name) {
		// The event fires only on the server, so the tag lands on the server-side entity. A clip
		// cut short before 2.9 never adds it, and a repeat buff adds nothing new because tags form
		// a set.
		return builder.nextAccessor("saulomonk/living/saulomonk_" + name, accessor -> new ActionAnimation(.15F, accessor, WOMArmatures.SAULOMONK).addEvents(
				AnimationEvent.InTimeEvent.create(2.9F, (entitypatch, self, params) -> entitypatch.getOriginal().addTag(BUFFED_TAG), AnimationEvent.Side.SERVER)));
	}
}
