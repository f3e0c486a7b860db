/*
 * Adds a timed sprint dash and sprint moves for Epic Fight players, with shared state kept in the
 * skill container's data manager (TIMER, ACTIVE, BUFFING, VERSO, CONSUMPTION_VALUE). On the
 * logical client, updateContainer counts ticks of held sprint; at 20 it pushes the player forward,
 * plays a sound and particles, and sets ACTIVE. While ACTIVE and sprinting, each movement input
 * update keeps a sprint loop playing (barehand or armed variant), slides on sneak, boosts jumps,
 * and plays an alternating step when the sprint key is released. Starting any action animation
 * outside the sprint set clears ACTIVE. ACTIVE in turn adds or removes a movement speed modifier,
 * and the server side charges any pending stamina cost.
 */
package renvitia.wom.skill.mover;

import java.util.Random;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import renvitia.wom.gameasset.WOMAnimations;
import renvitia.wom.gameasset.colliders.WOMWeaponColliders;
import renvitia.wom.particle.ParticlesTools;
import renvitia.wom.skill.WOMSkillDataKeys;
import renvitia.wom.world.capabilities.item.WOMWeaponCategories;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.client.event.EpicFightClientEventHooks;
import yesman.epicfight.api.client.input.InputManager;
import yesman.epicfight.api.client.input.action.MinecraftInputAction;
import yesman.epicfight.api.event.EntityEventListener;
import yesman.epicfight.api.event.EpicFightEventHooks;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec2f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.registry.entries.EpicFightParticles;
import yesman.epicfight.registry.entries.EpicFightSounds;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class NaturalSprinterSkill extends Skill{
	/**
	 * A fixed id lets updateContainer test for the modifier by id, so it is added at most once and
	 * removed only when present.
	 */
	private static final ResourceLocation MODIFIER_ID = ResourceLocation.withDefaultNamespace("natural_sprinter.sprint_movespeed");
    /**
     * ADD_MULTIPLIED_TOTAL scales the final speed by 1 + 0.2, so a total speed of 0.1 becomes 0.12
     * while ACTIVE.
     */
    private AttributeModifier sprint_movespeed = new AttributeModifier(MODIFIER_ID, 0.2F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

	
	public NaturalSprinterSkill(SkillBuilder<?> builder) {
		super(builder);
	}
	
	@Override
	public void onInitiate(SkillContainer container, EntityEventListener eventListener) {
		super.onInitiate(container, eventListener);
		// Animations in the sprint set, including steps, slide, jump and stop, keep ACTIVE; any
		// other started action ends the sprint state.
		eventListener.registerEvent(EpicFightEventHooks.Animation.START_ACTION, (event) -> {
			if(!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT) &&
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_BAREHAND) &&
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP) && 
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP) && 
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP_BAREHAND) && 
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP_BAREHAND) && 
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_SLIDE) &&
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_JUMP) &&
					!event.getAnimation().equals(WOMAnimations.BIPED_SPRINT_STOP)) {
				container.getDataManager().setDataSync(WOMSkillDataKeys.ACTIVE, false);
			}
		}, this);
		
		// Acts only while the player is sprinting and ACTIVE is set, so nothing here runs before
		// the 20-tick dash in updateContainer.
		eventListener.registerEvent(EpicFightClientEventHooks.Control.MAPPED_MOVEMENT_INPUT_UPDATE, (event) -> {			
			if (container.getExecutor().getOriginal().isSprinting() && container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE)) {
				// The base layer's real animation is what the sprint-set checks below compare
				// against.
				AssetAccessor<? extends StaticAnimation> current_anim = container.getExecutor().getClientAnimator().baseLayer.animationPlayer.getRealAnimation();
				WeaponCategory inhand = container.getExecutor().getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
				boolean isBarehand = false;
				// The non-short-circuit | evaluates every comparison, but the result matches ||:
				// any listed category counts as barehand.
				if (inhand == CapabilityItem.WeaponCategories.FIST | inhand == CapabilityItem.WeaponCategories.DAGGER | inhand == WOMWeaponCategories.ENDERBLASTER 
						| inhand == CapabilityItem.WeaponCategories.HOE | inhand == CapabilityItem.WeaponCategories.AXE 
						| inhand == CapabilityItem.WeaponCategories.PICKAXE | inhand == CapabilityItem.WeaponCategories.SHOVEL 
						| inhand == CapabilityItem.WeaponCategories.NOT_WEAPON ) {
					isBarehand = true;
				}
				// The MOONLESS collider forces the barehand set whatever its weapon category.
				if (container.getExecutor().getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCollider() == WOMWeaponColliders.MOONLESS) {
					isBarehand = true;
				}
	
				if (isBarehand) {
					// Restarts the barehand loop with no transition only when no sprint-set
					// animation is playing; the armed step variants also count as already
					// sprinting here.
					if (!current_anim.equals(WOMAnimations.BIPED_SPRINT_BAREHAND) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP_BAREHAND) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP_BAREHAND) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_SLIDE) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_JUMP) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_STOP)) {
						container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT_BAREHAND, 0);
					}
				} else {
					if (!current_anim.equals(WOMAnimations.BIPED_SPRINT) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_LEFT_STEP_BAREHAND) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_RIGHT_STEP_BAREHAND) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_SLIDE) 
							&& !current_anim.equals(WOMAnimations.BIPED_SPRINT_JUMP) && !current_anim.equals(WOMAnimations.BIPED_SPRINT_STOP)) {
						// Mirror of the barehand branch, except that BIPED_SPRINT is the loop that
						// counts as already playing.
						container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT, 0);
					}
				}
				
				
				// Sneak starts a synchronized slide unless one is already playing; this is checked
				// again on every input update.
				if (InputManager.isActionActive(MinecraftInputAction.SNEAK)) {
					if (!current_anim.equals(WOMAnimations.BIPED_SPRINT_SLIDE)) {
						container.getExecutor().playAnimationSynchronized(WOMAnimations.BIPED_SPRINT_SLIDE, 0);
					}
				}
				// A grounded jump scales horizontal speed by 1.2 and sets vertical speed to 0.45;
				// horizontal x 0.3 becomes 0.36.
				if (InputManager.isActionActive(MinecraftInputAction.JUMP) && container.getExecutor().getOriginal().onGround()) {
					Vec3 deltaMove = container.getExecutor().getOriginal().getDeltaMovement();
					container.getExecutor().getOriginal().setDeltaMovement(deltaMove.x*1.2,0.45,deltaMove.z*1.2);
					container.getExecutor().playAnimationSynchronized(WOMAnimations.BIPED_SPRINT_JUMP, 0);
				}
				// BUFFING records that sprint was held on the previous update, so a release is
				// seen as BUFFING still being true on the first update without the key.
				if (InputManager.isActionActive(MinecraftInputAction.SPRINT)) {
					container.getDataManager().setDataSync(WOMSkillDataKeys.BUFFING, true);
				} else {
					// Releasing sprint on the ground plays a step, alternating left and right
					if (container.getDataManager().getDataValue(WOMSkillDataKeys.BUFFING) && container.getExecutor().getOriginal().onGround() && container.getExecutor().hasStamina(2.0F)) {
						// VERSO alternates sides: when true a left step plays and it flips to
						// false, otherwise a right step plays and it flips to true.
						// hasStamina(2.0F) only gates the step; no stamina is spent here.
						if (container.getDataManager().getDataValue(WOMSkillDataKeys.VERSO)) {
							container.getDataManager().setDataSync(WOMSkillDataKeys.VERSO, false);
							if (isBarehand) {
								container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT_LEFT_STEP_BAREHAND, 0);
							} else {
								container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT_LEFT_STEP, 0);
							}
						} else {
							container.getDataManager().setDataSync(WOMSkillDataKeys.VERSO, true);
							if (isBarehand) {
								container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT_RIGHT_STEP_BAREHAND, 0);
							} else {
								container.getExecutor().playAnimationInClientSide(WOMAnimations.BIPED_SPRINT_RIGHT_STEP, 0);
							}
						}
					}
					// Cleared after the release check so each release plays at most one step.
					container.getDataManager().setDataSync(WOMSkillDataKeys.BUFFING, false);
				}
			}
		}, this);
	}
	
	 /**
	  * Does nothing unless ACTIVE; clears it and returns to idle, except during a slide, which is
	  * left to finish.
	  */
	 public void stopSprinting(SkillContainer container) {
		 if (container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE)) {
			 container.getDataManager().setDataSync(WOMSkillDataKeys.ACTIVE, false);
			 AssetAccessor<? extends StaticAnimation> current_anim = container.getExecutor().getClientAnimator().baseLayer.animationPlayer.getRealAnimation();
			 if (!current_anim.equals(WOMAnimations.BIPED_SPRINT_SLIDE)) {
				 container.getExecutor().playAnimationInClientSide(Animations.BIPED_IDLE, 0);
			 }
		 }
	 }
	
	/**
	 * Input and the dash run on the logical client; the server branch only settles stamina. The
	 * speed modifier at the end follows ACTIVE on both sides.
	 */
	@Override
	public void updateContainer(SkillContainer container) {
		super.updateContainer(container);
		if (container.getExecutor().isLogicalClient()) {
			// Swimming, creative flight or not sprinting falls to the else branch, which resets
			// the timer and ends the sprint state.
			if (container.getExecutor().getOriginal().isSprinting() && !container.getExecutor().getOriginal().isSwimming() && container.getExecutor().getCurrentLivingMotion() != LivingMotions.CREATIVE_FLY) {
				if (InputManager.isActionActive(MinecraftInputAction.SPRINT)) {		
					// After 20 ticks of held sprint, dash forward and enter the sprint state
					if (container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER) < 20 && !container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE)) {
						// TIMER rises by one per tick only while below 20 and not ACTIVE, so the
						// dash fires once, on the tick it reaches 20, and TIMER then stays at 20
						// until reset.
						container.getDataManager().setDataSync(WOMSkillDataKeys.TIMER, container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER)+1);
						if (container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER) == 20) {
							PlayerPatch <?> entitypatch = container.getExecutor();
							Vec3 deltaMove = entitypatch.getOriginal().getDeltaMovement();
					        // Uses both pitch and yaw, so looking down shrinks the horizontal
					        // push: at 60 degrees of pitch the horizontal part is half.
					        Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(entitypatch.getOriginal().getViewXRot(1.0F), entitypatch.getOriginal().getViewYRot(1.0F)));
					        // A 0-degree rotation leaves the direction unchanged; the 0.8 scale
					        // sets dash strength, so level sight adds 0.8 to horizontal speed.
					        Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0, Vec3f.Y_AXIS), forwardHorizontal.scale(0.8));
					        // Vertical speed is kept; only x and z get the dash.
					        entitypatch.getOriginal().setDeltaMovement(jumpDir.x+deltaMove.x, deltaMove.y, jumpDir.z+deltaMove.z);
						    // The pitch is 1.6 plus a random offset within ±0.2.
						    entitypatch.getOriginal().level().playSound(entitypatch.getOriginal(), entitypatch.getOriginal().getX(), entitypatch.getOriginal().getY(), entitypatch.getOriginal().getZ(), EpicFightSounds.SLAM_LIGHT.get(), entitypatch.getOriginal().getSoundSource(), 0.1F, 1.6F + (new Random().nextFloat() - 0.5F) * 0.4F);
						    
						    // Ten poof particles spread in a box x ±0.1, y 0 to 1, z -2 to 0,
						    // rotated by the last tick's body yaw so the spread follows the body's
						    // facing.
						    for (int i = 0; i < 10; i++) {
						    	Vec3f direction = new Vec3f(new Random().nextFloat(-0.1F,0.1F),new Random().nextFloat(-0.0F,1.0F),new Random().nextFloat(-2.0F,0.0F));
						    	Vec3f velocity = new Vec3f(0.0F, 0.0F, 0.0F);
								OpenMatrix4f rotation = new OpenMatrix4f().rotate(-org.joml.Math.toRadians(entitypatch.getOriginal().yBodyRotO), new Vec3f(0.0F, 1.0F, 0.0F));
								rotation.translate(0.0F,0.0F,0.0F);
								OpenMatrix4f.transform3v(rotation, direction, direction);
								rotation.translate(0.0F,0.0F,-new Random().nextFloat(0.1F,0.5F));
								OpenMatrix4f.transform3v(rotation, velocity, velocity);
						    	entitypatch.getOriginal().level().addParticle(ParticleTypes.POOF, entitypatch.getOriginal().getX()+direction.x, entitypatch.getOriginal().getY()+direction.y+0.1F, entitypatch.getOriginal().getZ()+direction.z, velocity.x, velocity.y, velocity.z);        	
						    }
							// Adds a ring of white dust particles around the player through
							// ParticlesTools, passing the entity's yaw.
							ParticlesTools.particle_circle(new DustParticleOptions(new Vector3f(1.0F, 1.0F, 1.0F), 1.5F), entitypatch, entitypatch.getOriginal().level(), null, 50, 1.2F, 0.0F, 0.0F, new Vec3f(0.0F, 0.8F, 0.0F), null, new Vec2f(entitypatch.getYRot(),0.0F),false,false);        	
						    Player entity = entitypatch.getOriginal();
						    // The entity id is packed as raw bits into the first velocity argument
						    // of the afterimage particle.
						    entitypatch.getOriginal().level().addParticle(EpicFightParticles.WHITE_AFTERIMAGE.get(), entity.getX(), entity.getY(), entity.getZ(), Double.longBitsToDouble(entity.getId()), 0D, 0D);

							// Setting ACTIVE last enables the input handler and, in this same
							// tick, the speed modifier below.
							container.getDataManager().setDataSync(WOMSkillDataKeys.ACTIVE, true);
						}
					}
				} else {
					// Letting go of sprint resets the count, so the 20 ticks must be held without
					// a break.
					container.getDataManager().setDataSync(WOMSkillDataKeys.TIMER, 0);
				}
	        } else {
	        	// Resetting here means a new dash needs a fresh 20 ticks of held sprint.
	        	container.getDataManager().setDataSync(WOMSkillDataKeys.TIMER, 0);
	        	stopSprinting(container);
	        }
		} else {
			// Charges the stored cost once as stamina and then zeroes it; creative players are
			// never charged, though the value is still left in place.
			if (container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE) > 0 && !container.getExecutor().getOriginal().isCreative()) {
				container.getExecutor().consumeForSkill(this, Resource.STAMINA, container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE));
				container.getDataManager().setDataSync(WOMSkillDataKeys.CONSUMPTION_VALUE, 0.0F);
			}
		}
		if (container.getDataManager().getDataValue(WOMSkillDataKeys.ACTIVE)) {
			// Checked by id so repeated ticks with ACTIVE set do not stack the modifier.
			if (container.getExecutor().getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).getModifier(MODIFIER_ID) == null) {
				container.getExecutor().getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).addPermanentModifier(sprint_movespeed);
			}
		} else {
			if (container.getExecutor().getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).getModifier(MODIFIER_ID) != null) {
				container.getExecutor().getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(sprint_movespeed);
			}
		}
	}
	
	
}
