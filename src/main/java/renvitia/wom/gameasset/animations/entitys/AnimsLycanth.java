/*
 * Registers the Lycanth mob's animations with Epic Fight's animation builder and publishes each
 * one through a static accessor field, which stays null until build assigns it. build creates two
 * sets in order: first the unholy variant's idle, movement and claw attacks, then the plain
 * variant's idle, movement, death, blackout, howl and claw attacks. Every animation is bound to
 * the LYCANTH armature and a resource path. Several carry timed server-side events: two unholy
 * attacks may chain into another attack, the death can drop a mask item, and the howl keeps the
 * mob facing its target while pinning it in place.
 */
package renvitia.wom.gameasset.animations.entitys;

import static yesman.epicfight.api.animation.property.AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE;

import java.util.Random;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import renvitia.wom.animation.WomAnimationProperty;
import renvitia.wom.animation.attacks.BasicMultipleAttackAnimation;
import renvitia.wom.animation.attacks.UltimateAttackAnimation;
import renvitia.wom.gameasset.WOMArmatures;
import renvitia.wom.gameasset.WOMSounds;
import renvitia.wom.gameasset.colliders.WOMMobColliders;
import renvitia.wom.particle.ParticlesTools;
import renvitia.wom.particle.WOMParticles;
import renvitia.wom.world.item.WOMItems;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackPhaseProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation.Phase;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.registry.entries.EpicFightParticles;
import yesman.epicfight.registry.entries.EpicFightSounds;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;

public class AnimsLycanth {
	
	public static AnimationManager.AnimationAccessor<StaticAnimation> UNHOLY_LYCANTH_IDLE;
	public static AnimationManager.AnimationAccessor<MovementAnimation> UNHOLY_LYCANTH_WALK;
	public static AnimationManager.AnimationAccessor<MovementAnimation> UNHOLY_LYCANTH_RUN;

	/**
	 * Unholy attacks. GRASP and TWISTED_BACKSTEP read other accessor fields from inside their
	 * events, so those fields must be assigned before the events fire.
	 */
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> UNHOLY_LYCANTH_WIDE_SLASH;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> UNHOLY_LYCANTH_WIDE_SLASH_REVERSE;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> UNHOLY_LYCANTH_GUARD_BREAKER;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> UNHOLY_LYCANTH_GRASP;
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> UNHOLY_LYCANTH_TWISTED_BACKSTEP;
	
	public static AnimationManager.AnimationAccessor<StaticAnimation> LYCANTH_IDLE;
	public static AnimationManager.AnimationAccessor<MovementAnimation> LYCANTH_WALK;
	public static AnimationManager.AnimationAccessor<MovementAnimation> LYCANTH_RUN;
	/**
	 * Death and blackout are LongHitAnimation rather than attacks, and only the death carries an
	 * event.
	 */
	public static AnimationManager.AnimationAccessor<LongHitAnimation> LYCANTH_DEATH;	
	public static AnimationManager.AnimationAccessor<LongHitAnimation> LYCANTH_BLACKOUT;
	public static AnimationManager.AnimationAccessor<UltimateAttackAnimation> LYCANTH_HOWL;

	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> LYCANTH_LEFT_CLAW;	
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> LYCANTH_RIGHT_CLAW;	
	public static AnimationManager.AnimationAccessor<BasicMultipleAttackAnimation> LYCANTH_GUTS_REAPER;

	/**
	 * Must run before any accessor field is read. Each nextAccessor call pairs a resource path
	 * with a factory that receives the accessor and builds the animation. The event lambdas read
	 * the static fields when they fire rather than when they are created. That is why GRASP can
	 * name WIDE_SLASH and TWISTED_BACKSTEP can name LYCANTH_GUTS_REAPER, even though the latter is
	 * assigned further down this method.
	 */
	public static void build(AnimationManager.AnimationBuilder builder) {
		// armature.get() is called inside the factories, so joints such as index_R and mask are
		// looked up only when each factory runs.
		var armature = WOMArmatures.LYCANTH;
		

		// The float is the transition time into the idle and true makes it repeat. The plain idle
		// below blends in faster, at 0.1.
		UNHOLY_LYCANTH_IDLE = builder.nextAccessor("lycanth/living/unholy_lycanth_idle", accessor -> new StaticAnimation(.2F,true,accessor,armature));
		UNHOLY_LYCANTH_WALK = builder.nextAccessor("lycanth/living/unholy_lycanth_walk", accessor -> new MovementAnimation(true,accessor,armature));
		UNHOLY_LYCANTH_RUN = builder.nextAccessor("lycanth/living/unholy_lycanth_run", accessor -> new MovementAnimation(true,accessor,armature));

		// A single-phase claw from the right index joint. The four floats are the transition time
		// followed by the antic, contact and recovery times. MAX_STRIKES is set outright to 20
		// rather than scaled. CAN_SPAM and FIXED_MOVE_DISTANCE are shared by the other unholy
		// attacks.
		UNHOLY_LYCANTH_WIDE_SLASH = builder.nextAccessor("lycanth/combat/unholy_lycanth_wide_slash", accessor -> new BasicMultipleAttackAnimation(0.1F,0.35F,0.5F,0.6F, WOMMobColliders.UNHOLY_LYCANTH_CLAW,armature.get().index_R,accessor,armature)
				.addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.8F)).addProperty(AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(20F)).addProperty(AttackPhaseProperty.PARTICLE, WOMParticles.SHARPCUT_SLASH).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NONE).addProperty(WomAnimationProperty.CAN_SPAM, true).addProperty(FIXED_MOVE_DISTANCE, true));
		// Mirrors the wide slash on the left index joint, with a 0.2 transition and every timing
		// shifted later: antic 0.55, contact 0.7, recovery 0.8.
		UNHOLY_LYCANTH_WIDE_SLASH_REVERSE = builder.nextAccessor("lycanth/combat/unholy_lycanth_wide_slash_reverse", accessor -> new BasicMultipleAttackAnimation(0.2F,0.55F,0.7F,0.8F, WOMMobColliders.UNHOLY_LYCANTH_CLAW,armature.get().index_L,accessor,armature)
				.addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.8F)).addProperty(AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(20F)).addProperty(AttackPhaseProperty.PARTICLE, WOMParticles.SHARPCUT_SLASH).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NONE).addProperty(WomAnimationProperty.CAN_SPAM, true).addProperty(FIXED_MOVE_DISTANCE, true));
		// Uses the right-claw layout of the wide slash, but its impact multiplier is twice as
		// large (1.6 against 0.8). The source tags GUARD_PUNCTURE and UNBLOCKALBE are added, and
		// NEUTRALIZE replaces the NONE stun.
		UNHOLY_LYCANTH_GUARD_BREAKER = builder.nextAccessor("lycanth/combat/unholy_lycanth_guard_breaker", accessor -> new BasicMultipleAttackAnimation(0.1F,0.3F,0.55F,0.75F, WOMMobColliders.UNHOLY_LYCANTH_CLAW,armature.get().index_R,accessor,armature)
				.addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.6F)).addProperty(AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(20F)).addProperty(AttackPhaseProperty.SOURCE_TAG, Set.of(EpicFightDamageTypeTags.GUARD_PUNCTURE, EpicFightDamageTypeTags.UNBLOCKALBE)).addProperty(AttackPhaseProperty.PARTICLE, WOMParticles.SHARPCUT_SLASH).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NEUTRALIZE).addProperty(WomAnimationProperty.CAN_SPAM, true).addProperty(FIXED_MOVE_DISTANCE, true));
		// Has four chained phases, each starting where the previous one ends (0.45, 0.65, 0.95):
		// two on the left index joint, then two on the right. The last phase ends at
		// Float.MAX_VALUE. The unindexed property calls configure the first phase and the calls
		// with index 1 to 3 configure the rest. This gives damage 0.5, 0.5, 1.0, 1.0 and stun
		// HOLD, NONE, HOLD, KNOCKDOWN.
		UNHOLY_LYCANTH_GRASP = builder.nextAccessor("lycanth/combat/unholy_lycanth_grasp", accessor -> new BasicMultipleAttackAnimation(0.15F,accessor,armature,
				new Phase[] { 
					new Phase(0.0F, 0.35F, 0.40F, 0.45F, 0.45F, armature.get().index_L, WOMMobColliders.UNHOLY_LYCANTH_CLAW),
					new Phase(0.45F, 0.55F, 0.60F, 0.65F, 0.65F, armature.get().index_L, WOMMobColliders.UNHOLY_LYCANTH_CLAW),
					new Phase(0.65F, 0.9F, 0.95F, 0.95F, 0.95F, armature.get().index_R, WOMMobColliders.UNHOLY_LYCANTH_CLAW),
					new Phase(0.95F, 1.1F, 1.2F, 1.45F, Float.MAX_VALUE, armature.get().index_R, WOMMobColliders.UNHOLY_LYCANTH_CLAW)})
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(0.5F)).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(1.5F)).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.HOLD).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.AIR_BURST).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_ROD.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLUNT_HIT.get())
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(0.5F), 1).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(0.5F), 1).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NONE, 1).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.BLADE_RUSH_SKILL, 1).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_SMALL.get(), 1).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get(), 1)
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(1.0F), 2).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(1.5F), 2).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.HOLD, 2).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE, 2).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get(), 2).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.EVISCERATE.get(), 2)
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(1.0F), 3).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(1.5F), 3).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.EVISCERATE, 3).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get(), 3).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get(), 3).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.KNOCKDOWN, 3)
				.addProperty(WomAnimationProperty.CAN_SPAM, true).addProperty(FIXED_MOVE_DISTANCE, true).addProperty(StaticAnimationProperty.POSE_MODIFIER, null).addEvents(
		AnimationEvent.InTimeEvent.create(0.8F, (entitypatch, self, params) -> {
			// Randomly chain into a wide slash when the target is still close
			if (new Random().nextBoolean() && entitypatch.getTarget() != null && entitypatch.getTarget().isAlive() && entitypatch.getTarget().distanceTo(entitypatch.getOriginal()) < 5){
				// Fires at 0.8, inside the third phase, and the 0 transition switches straight
				// into the slash. Example: with a live target 4 blocks away and nextBoolean true,
				// the slash plays. With the target at 5 blocks or more, dead or null, the grasp
				// runs on.
				entitypatch.playAnimationSynchronized(UNHOLY_LYCANTH_WIDE_SLASH, 0F);
			}
		}, AnimationEvent.Side.SERVER)));
		// Has two phases, left index joint then right. The first uses stun FALL with impact 0.7,
		// and the second uses HOLD with impact raised to 1.5.
		UNHOLY_LYCANTH_TWISTED_BACKSTEP = builder.nextAccessor("lycanth/combat/unholy_lycanth_twisted_backstep", accessor -> new BasicMultipleAttackAnimation(0.1F,accessor,armature,
				new Phase[] { 
					new Phase(0.0F, 0.3F, 0.45F, 0.49F, 0.49F, armature.get().index_L, WOMMobColliders.UNHOLY_LYCANTH_CLAW),
					new Phase(0.45F, 0.5F, 0.7F, 1.5F, Float.MAX_VALUE, armature.get().index_R, WOMMobColliders.UNHOLY_LYCANTH_CLAW)})
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(0.8F)).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(0.7F)).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.FALL).addProperty(AttackPhaseProperty.PARTICLE, WOMParticles.SHARPCUT_ANGLED_UP_RIGHT_SLASH).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get())
				.addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.setter(0.7F), 1).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(1.5F), 1).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.HOLD, 1).addProperty(AttackPhaseProperty.PARTICLE, WOMParticles.SHARPCUT_ANGLED_UP_RIGHT_SLASH, 1).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.SWORDMASTER_SWING.get(), 1).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get(), 1)
				.addProperty(WomAnimationProperty.CAN_SPAM, true).addProperty(FIXED_MOVE_DISTANCE, true).addProperty(StaticAnimationProperty.POSE_MODIFIER, null).addEvents(
		AnimationEvent.InTimeEvent.create(1.1F, (entitypatch, self, params) -> {
			// At 1.1, past the second phase's 0.7 contact, a coin flip and a live target under 8
			// blocks hand over to the plain variant's guts reaper. This range is wider than the
			// grasp's limit of 5.
			if (new Random().nextBoolean() && entitypatch.getTarget() != null && entitypatch.getTarget().isAlive() && entitypatch.getTarget().distanceTo(entitypatch.getOriginal()) < 8){
				entitypatch.playAnimationSynchronized(LYCANTH_GUTS_REAPER, 0F);
			}
		}, AnimationEvent.Side.SERVER)));
		
		
		// The plain set uses the same armature and constructors as the unholy set. Only the
		// resource paths and the idle transition differ.
		LYCANTH_IDLE = builder.nextAccessor("lycanth/living/lycanth_idle", accessor -> new StaticAnimation(.1F,true,accessor,armature));
		LYCANTH_WALK = builder.nextAccessor("lycanth/living/lycanth_walk", accessor -> new MovementAnimation(true,accessor,armature));
		LYCANTH_RUN = builder.nextAccessor("lycanth/living/lycanth_run", accessor -> new MovementAnimation(true,accessor,armature));
		// The death has a 0.25 transition. Its single event fires once at 2.85, on the server
		// only.
		LYCANTH_DEATH = builder.nextAccessor("lycanth/living/lycanth_death", accessor -> new LongHitAnimation(0.25F,accessor,armature).addEvents(
		AnimationEvent.InTimeEvent.create(2.85F, (entitypatch, self, params) -> {
			// Small chance to drop the mask at the mask joint's position
			if (new Random().nextInt(0,100) < 2){

				            // nextInt(0,100) yields 0 to 99 and only 0 or 1 passes, a 2 in 100
				            // chance. The mask joint's matrix is fetched once, and its translation
				            // supplies x, y and z.
				            OpenMatrix4f maskpos = ParticlesTools.getJointPos(armature.get().mask, entitypatch,0);
							double x = maskpos.toTranslationVector().x;
							double y = maskpos.toTranslationVector().y;
							double z = maskpos.toTranslationVector().z;
			                // This spreads the drop over the block the mask joint is in, not the
			                // joint point. With the vanilla item width of 0.25, spread is 0.75 and halfWidth
			                // is 0.125. For x = 10.6 the drop lands in [10.125, 10.875).
			                double itemWidth = EntityType.ITEM.getWidth();
			                double spread = 1.0D - itemWidth;
			                double halfWidth = itemWidth / 2.0D;
			                double dropX = Math.floor(x) + new Random().nextDouble() * spread + halfWidth;
			                // Unlike x and z, y gets no halfWidth offset, so for y = 64.3 the drop
			                // height falls in [64, 64.75).
			                double dropY = Math.floor(y) + new Random().nextDouble() * spread;
			                double dropZ = Math.floor(z) + new Random().nextDouble() * spread + halfWidth;
			                // Defaults to the plain cursed mask. Only a LycanthPatch whose entity
			                // reports isUnholy swaps in the unholy mask, so any other patch type
			                // drops the plain one.
			                ItemStack itemStack = WOMItems.CURSED_MASK.get().getDefaultInstance();
			                if (entitypatch instanceof renvitia.wom.world.entity.mobpatch.LycanthPatch lycanthPatch && lycanthPatch.getOriginal().isUnholy()){
			    				itemStack = WOMItems.UNHOLY_CURSED_MASK.get().getDefaultInstance();
			                }
			                // The event is registered for Side.SERVER only, which is what lets the
			                // particle call below cast the level to ServerLevel. The item is
			                // created in the dying mob's level at the spread point.
			                ItemEntity itementity = new ItemEntity(entitypatch.getOriginal().level(), dropX, dropY, dropZ, itemStack);
			                // Applies the standard pickup delay so the dropped mask can't be
			                // collected the moment it appears.
			                itementity.setDefaultPickUpDelay();
			                // Each axis gets Gaussian jitter with standard deviation 0.05, and y
			                // adds 0.2, so the item pops upward with a slight random sideways
			                // drift.
			                itementity.setDeltaMovement(new Random().nextGaussian() * 0.05F, new Random().nextGaussian() * 0.05F + 0.2F, new Random().nextGaussian() * 0.05F);
			        		((ServerLevel)entitypatch.getOriginal().level()).sendParticles(ParticleTypes.ENCHANT, dropX, dropY + 0.8D, dropZ, 20, 0.2D, 0.2D, 0.2D, 0.5F);
			    			// The sound is played from the mob's position, while the 20 enchant
			    			// particles appear 0.8 above the drop point.
			    			entitypatch.getOriginal().playSound(SoundEvents.END_PORTAL_FRAME_FILL, 1.2F, 1.2F);
			                // The item is spawned last, after its pickup delay and motion are set,
			                // so it enters the world fully configured.
			                entitypatch.getOriginal().level().addFreshEntity(itementity);
			        
			}
		}, AnimationEvent.Side.SERVER)));
		// The blackout is a plain long hit with a 0.15 transition and no events.
		LYCANTH_BLACKOUT = builder.nextAccessor("lycanth/living/lycanth_blackout", accessor -> new LongHitAnimation(.15F,accessor,armature));
		// Antic, contact and recovery all sit at 2.6, on the root joint with the NONE collider,
		// and the swing sound is cleared to null. The howl is an attack animation whose events
		// below do the work.
		LYCANTH_HOWL = builder.nextAccessor("lycanth/living/lycanth_howl", accessor -> new UltimateAttackAnimation(0.15F, 2.6F, 2.6F, 2.6F, WOMMobColliders.NONE,armature.get().rootJoint,accessor,armature)
				.addProperty(AttackPhaseProperty.SWING_SOUND, null).addEvents(AnimationEvent.InPeriodEvent.create(0.0F, Float.MAX_VALUE, (entitypatch, self, params) -> {
			// Runs on every update across the whole animation on both sides (0 to
			// Float.MAX_VALUE). Only a WomMobPatch with a non-null target turns toward it, through
			// both the look control and rotateTo with a 360 limit.
			if (entitypatch instanceof renvitia.wom.world.entity.mobpatch.WomMobPatch<?> mobpatch){
				if (mobpatch.getOriginal().getTarget() != null) {
					mobpatch.getOriginal().getLookControl().setLookAt(mobpatch.getOriginal().getTarget());
					mobpatch.rotateTo(mobpatch.getOriginal().getTarget(), 360, true);
				}
			}
			// Applies to every patch, not just WomMobPatch. Resetting velocity on each update
			// zeroes horizontal motion so the mob stays rooted for the howl, with a slight -0.01
			// downward pull.
			entitypatch.getOriginal().setDeltaMovement(0, -0.01D, 0);
		}, AnimationEvent.Side.BOTH)).addEvents(AnimationEvent.InTimeEvent.create(0.3F, (entitypatch, self, params) -> {
			// Fires once at 0.3 on the server. A growl plays together with the howl sound twice,
			// at pitch 0.8 and 0.5, so the two copies layer at different pitches.
			entitypatch.getOriginal().playSound(SoundEvents.WOLF_GROWL, 1.2F, 0.8F);
			entitypatch.getOriginal().playSound(WOMSounds.LUPUS_AUREUM_HOWL.get(), 1.2F, 0.8F);
			entitypatch.getOriginal().playSound(WOMSounds.LUPUS_AUREUM_HOWL.get(), 1.2F, 0.5F);
		}, AnimationEvent.Side.SERVER)));

		// The plain claws set neither CAN_SPAM nor FIXED_MOVE_DISTANCE. The left uses the
		// LYCANTH_CLAW collider with impact scaled by 0.7, while the right below uses a 1.6
		// multiplier and a quicker 0.1 antic.
		LYCANTH_LEFT_CLAW = builder.nextAccessor("lycanth/combat/lycanth_left_claw", accessor -> new BasicMultipleAttackAnimation(0.25F,0.25F,0.4F,0.8F, WOMMobColliders.LYCANTH_CLAW, armature.get().index_L, accessor, armature).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.7F)).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NONE));
		LYCANTH_RIGHT_CLAW = builder.nextAccessor("lycanth/combat/lycanth_right_claw", accessor -> new BasicMultipleAttackAnimation(0.2F,0.1F,0.35F,0.85F, WOMMobColliders.LYCANTH_CLAW, armature.get().index_R, accessor, armature).addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.6F)).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLADE).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_HIT.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.NONE));				
		// Also the target of the twisted backstep's chain. It sits on the root joint with the
		// LUPUS_REX_FRONT_NO_BONE collider and runs until recovery at 1.5. MAX_STRIKES is
		// multiplied by 8 rather than set, ANTI_STUN_MULTIPLIER is 0, and the pose modifier is
		// cleared to null, as in GRASP and TWISTED_BACKSTEP.
		LYCANTH_GUTS_REAPER = builder.nextAccessor("lycanth/combat/lycanth_guts_reaper", accessor -> new BasicMultipleAttackAnimation(0.1F,0.5F,0.75F,1.5F, WOMMobColliders.LUPUS_REX_FRONT_NO_BONE,armature.get().rootJoint,accessor,armature)
				.addProperty(AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.setter(1.2F)).addProperty(AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.multiplier(8.0F)).addProperty(AttackPhaseProperty.PARTICLE, EpicFightParticles.BLADE_RUSH_SKILL).addProperty(AttackPhaseProperty.SWING_SOUND, EpicFightSounds.WHOOSH_ROD.get()).addProperty(AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLADE_RUSH_FINISHER.get()).addProperty(AttackPhaseProperty.STUN_TYPE, StunType.HOLD).addProperty(FIXED_MOVE_DISTANCE, true).addProperty(WomAnimationProperty.ANTI_STUN_MULTIPLIER, 0f).addProperty(StaticAnimationProperty.POSE_MODIFIER, null));
	}
}
