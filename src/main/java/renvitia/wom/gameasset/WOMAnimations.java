/*
 * Builds the biped player clips through Epic Fight's animation builder: a petting action and a
 * sprint set made of two looping movement clips, four step actions, a slide, a jump and a stop.
 * Every accessor field stays null until build runs from the registry listener in WomMod. The four
 * steps share one factory whose client-side event adds to the sprinter skill's consumption
 * counter, which ties these clips to WOMSkillDataKeys.
 */
package renvitia.wom.gameasset;

import renvitia.wom.WomMod;
import renvitia.wom.skill.WOMSkillDataKeys;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

/**
 * Player animations: petting the Lupus Rex and the Natural Sprinter set.
 */
public class WOMAnimations {
	/** Stamina that one sprint step costs, the amount the skill checks before a step. */
	private static final float STEP_COST = 2.0F;

	public static AnimationManager.AnimationAccessor<ActionAnimation> BIPED_PET_LUPUS;

	public static AnimationManager.AnimationAccessor<MovementAnimation> BIPED_SPRINT, BIPED_SPRINT_BAREHAND;
	public static AnimationManager.AnimationAccessor<ActionAnimation> BIPED_SPRINT_LEFT_STEP, BIPED_SPRINT_RIGHT_STEP, BIPED_SPRINT_LEFT_STEP_BAREHAND, BIPED_SPRINT_RIGHT_STEP_BAREHAND;
	public static AnimationManager.AnimationAccessor<ActionAnimation> BIPED_SPRINT_SLIDE, BIPED_SPRINT_JUMP, BIPED_SPRINT_STOP;

	/**
	 * In each ActionAnimation the first float is the blend-in time: .05 for steps and the jump, .1
	 * for the slide and stop, .15 for petting.
	 */
	public static void build(AnimationManager.AnimationBuilder builder) {
		var armature = Armatures.BIPED;

		BIPED_PET_LUPUS = builder.nextAccessor("biped/living/pet_lupus", accessor -> new ActionAnimation(.15F, accessor, armature));

		// The true flag makes both sprint clips repeat while they stay active.
		BIPED_SPRINT = builder.nextAccessor("biped/skill/sprint", accessor -> new MovementAnimation(true, accessor, armature));
		BIPED_SPRINT_BAREHAND = builder.nextAccessor("biped/skill/sprint_barehand", accessor -> new MovementAnimation(true, accessor, armature));
		// Each hand variant, plain and barehand, gets its own left and right step, all built by
		// the same helper so they share one cost event.
		BIPED_SPRINT_LEFT_STEP = step(builder, "biped/skill/sprint_left_step");
		BIPED_SPRINT_RIGHT_STEP = step(builder, "biped/skill/sprint_right_step");
		BIPED_SPRINT_LEFT_STEP_BAREHAND = step(builder, "biped/skill/sprint_left_step_barehand");
		BIPED_SPRINT_RIGHT_STEP_BAREHAND = step(builder, "biped/skill/sprint_right_step_barehand");
		BIPED_SPRINT_SLIDE = builder.nextAccessor("biped/skill/sprint_slide", accessor -> new ActionAnimation(.1F, accessor, armature));
		BIPED_SPRINT_JUMP = builder.nextAccessor("biped/skill/sprint_jump", accessor -> new ActionAnimation(.05F, accessor, armature));
		BIPED_SPRINT_STOP = builder.nextAccessor("biped/skill/sprint_stop", accessor -> new ActionAnimation(.1F, accessor, armature));
	}

	/**
	 * A step adds its cost to the executor's CONSUMPTION_VALUE when it starts; the server charges
	 * it (NaturalSprinterSkill.updateContainer).
	 */
	private static AnimationManager.AnimationAccessor<ActionAnimation> step(AnimationManager.AnimationBuilder builder, String path) {
		// The event sits at time 0, so it fires as soon as a step starts, and only on the client.
		// Each step adds the cost and nothing here lowers the counter: two steps take
		// CONSUMPTION_VALUE from 0 to 2 to 4.
		return builder.nextAccessor(path, accessor -> new ActionAnimation(.05F, accessor, Armatures.BIPED).addEvents(AnimationEvent.InTimeEvent.create(0.0F, (entitypatch, self, params) -> {
			// Patches that are not players, or players without the skill, are skipped, so the same
			// clip does no harm to them.
			if (entitypatch instanceof PlayerPatch<?> playerpatch && playerpatch.getSkill(WomMod.NATURAL_SPRINTER.get()) != null) {
				SkillContainer container = playerpatch.getSkill(WomMod.NATURAL_SPRINTER.get());
				// setDataSync is used instead of a local set so the new total reaches the other
				// side of the connection.
				container.getDataManager().setDataSync(WOMSkillDataKeys.CONSUMPTION_VALUE, container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE) + STEP_COST);
			}
		}, AnimationEvent.Side.CLIENT)));
	}
}
