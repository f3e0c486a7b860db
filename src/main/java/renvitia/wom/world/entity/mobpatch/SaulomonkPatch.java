/*
 * Drives a boss mob on top of the Epic Fight mob patch, with its behaviour chosen by the main-hand
 * item, one of three mod weapons. The weapon picks the living animations, the dash animation, the
 * attack chains, the buff and the reactions to damage. Each tick preTick keeps regeneration up,
 * applies buffs, hops the body up one-block ledges ahead and, on the server, runs attackPattern
 * and then beamAttack against the current target. Incoming hits go through tryHurt, where Nova may
 * dodge and Orbit may parry, block or step aside, while applyStun picks hit animations. Animation
 * set swaps are broadcast to tracking players, and canBeamAttack is coordinated with the inherited
 * dash flags.
 */
package renvitia.wom.world.entity.mobpatch;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

import net.minecraft.commands.arguments.EntityAnchorArgument.Anchor;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import renvitia.wom.gameasset.animations.entitys.AnimsSaulomonk;
import renvitia.wom.world.entity.WOMEntities;
import renvitia.wom.world.entity.ai.goals.DashAttackGoal;
import renvitia.wom.world.entity.mob.Saulomonk;
import renvitia.wom.world.item.WOMItems;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.network.EpicFightNetworkManager;
import yesman.epicfight.network.server.SPChangeLivingMotion;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.registry.entries.EpicFightMobEffects;
import yesman.epicfight.registry.entries.EpicFightParticles;
import yesman.epicfight.registry.entries.EpicFightSounds;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;
import yesman.epicfight.world.damagesource.StunType;
import yesman.epicfight.world.entity.ai.goal.TargetChasingGoal;

/**
 * Branching below compares the main-hand Item against ORBIT, NOVA or BLACKSTAR by identity. Any
 * other item gets the parent behaviour where a parent call exists, and otherwise nothing.
 */
public class SaulomonkPatch extends WomMobPatch<Saulomonk>
{
	/**
	 * One-shot flag for beamAttack, set again whenever canDashAttack is false.
	 */
	public boolean canBeamAttack = true;
	public SaulomonkPatch(Saulomonk original) 
	{
		// Starts in the NEUTRAL faction with the Orbit dash as default until
		// modifyLivingMotionByCurrentItem sees another weapon. The blackout animation set here is
		// the same one tryHurt checks before dodging or parrying.
		super(original, Factions.NEUTRAL);
		this.dashAttackAnimation = AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH;
		this.blackoutAnimation = AnimsSaulomonk.SAULOMONK_HIT_BLACKOUT;
	}

	public static void initAttributes(EntityAttributeModificationEvent event) 
	{
		// Adds Epic Fight stun armor of 6.0 to the registered Saulomonk entity type; as a static
		// event handler it only takes effect once subscribed to the attribute modification event.
		event.add(WOMEntities.SAULOMONK.get(), EpicFightAttributes.STUN_ARMOR, 6.0D);
	}
	
	@Override
	protected void initAI() 
	{
        super.initAI();
        
        // Goal selectors try lower priority numbers first, so the dash attack goal (1) is
        // considered before plain target chasing (2).
        this.original.goalSelector.addGoal(1, new DashAttackGoal(this, this.original, 3.0D, false, 6.0D, false));
        this.original.goalSelector.addGoal(2, new TargetChasingGoal(this, this.original, 1.0, true));
	}
	
	@Override
	public void initAnimator(Animator animator) 
	{
        super.initAnimator(animator);
        
		// These defaults are the Orbit set, the same entries the Orbit branch of
		// modifyLivingMotionByCurrentItem builds, so an Orbit-holding mob looks the same before
		// and after its first item update.
		animator.addLivingAnimation(LivingMotions.IDLE, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
		animator.addLivingAnimation(LivingMotions.WALK, AnimsSaulomonk.SAULOMONK_ORBIT_WALK);
		animator.addLivingAnimation(LivingMotions.CHASE, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
		animator.addLivingAnimation(LivingMotions.RUN, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
		animator.addLivingAnimation(LivingMotions.SNEAK, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
		animator.addLivingAnimation(LivingMotions.SPECTATE, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
		animator.addLivingAnimation(LivingMotions.JUMP, AnimsSaulomonk.SAULOMONK_ORBIT_WALK);		
		animator.addLivingAnimation(LivingMotions.DEATH, AnimsSaulomonk.SAULOMONK_DEATH);

	}

	/**
	 * Called when the held item changes
	 * 
	 * @param fromCap Former item capability
	 * @param toCap   Current(new) item capability
	 * @param from    Former item stack
	 * @param to      Current(new) item stack
	 * @param hand    Hand which holds the item
	 */
	@Override
	public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand)
	{
		// Reads the main hand from the entity rather than from the to argument, and runs before
		// the parent's held-item handling.
		this.modifyLivingMotionByCurrentItem(false);
		super.updateHeldItem(fromCap, toCap, from, to, hand);
	}
	
	/**
	 * Swaps the living animations to match the weapon in the main hand
	 */
	public void modifyLivingMotionByCurrentItem(boolean onStartTracking)
	{
		// Stays empty when the main hand holds none of the three weapons; hasChange then stays
		// false, so nothing is reset or sent unless called for tracking.
		Map<LivingMotion, AssetAccessor<? extends StaticAnimation>> newLivingAnimations = Maps.newHashMap();
		boolean hasChange = false;
		// Nova and Blackstar below reuse the Orbit run for CHASE and RUN and share the one death
		// animation.
		if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get())
		{
			newLivingAnimations.put(LivingMotions.IDLE, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
			newLivingAnimations.put(LivingMotions.WALK, AnimsSaulomonk.SAULOMONK_ORBIT_WALK);
			newLivingAnimations.put(LivingMotions.CHASE, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.RUN, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.SNEAK, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
			newLivingAnimations.put(LivingMotions.SPECTATE, AnimsSaulomonk.SAULOMONK_ORBIT_IDLE);
			newLivingAnimations.put(LivingMotions.JUMP, AnimsSaulomonk.SAULOMONK_ORBIT_WALK);		
			newLivingAnimations.put(LivingMotions.DEATH, AnimsSaulomonk.SAULOMONK_DEATH);
			hasChange = true;
			this.dashAttackAnimation =  AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH;
		}
		
		else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
		{
			newLivingAnimations.put(LivingMotions.IDLE, AnimsSaulomonk.SAULOMONK_NOVA_IDLE);
			newLivingAnimations.put(LivingMotions.WALK, AnimsSaulomonk.SAULOMONK_NOVA_WALK);
			newLivingAnimations.put(LivingMotions.CHASE, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.RUN, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.SNEAK, AnimsSaulomonk.SAULOMONK_NOVA_IDLE);
			newLivingAnimations.put(LivingMotions.SPECTATE, AnimsSaulomonk.SAULOMONK_NOVA_IDLE);
			newLivingAnimations.put(LivingMotions.JUMP, AnimsSaulomonk.SAULOMONK_NOVA_WALK);		
			newLivingAnimations.put(LivingMotions.DEATH, AnimsSaulomonk.SAULOMONK_DEATH);
			hasChange = true;
			this.dashAttackAnimation = AnimsSaulomonk.SAULOMONK_NOVA_FAST_STAB;
		}
		
		else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.BLACKSTAR.get())
		{
			newLivingAnimations.put(LivingMotions.IDLE, AnimsSaulomonk.SAULOMONK_BLACKSTAR_IDLE);
			newLivingAnimations.put(LivingMotions.WALK, AnimsSaulomonk.SAULOMONK_BLACKSTAR_WALK);
			newLivingAnimations.put(LivingMotions.CHASE, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.RUN, AnimsSaulomonk.SAULOMONK_ORBIT_RUN);
			newLivingAnimations.put(LivingMotions.SNEAK, AnimsSaulomonk.SAULOMONK_BLACKSTAR_IDLE);
			newLivingAnimations.put(LivingMotions.SPECTATE, AnimsSaulomonk.SAULOMONK_BLACKSTAR_IDLE);
			newLivingAnimations.put(LivingMotions.JUMP, AnimsSaulomonk.SAULOMONK_BLACKSTAR_WALK);		
			newLivingAnimations.put(LivingMotions.DEATH, AnimsSaulomonk.SAULOMONK_DEATH);
			hasChange = true;
			// Blackstar keeps whatever dashAttackAnimation was set before and instead turns dash
			// attacks off through both inherited flags.
			this.canDashAttack = false;
			this.disableDashAttack = true;
		}
		
		// Tracking forces the reset and broadcast even without a change; with an unrecognised
		// weapon the reset still runs and an empty entry list is sent.
		if(hasChange || onStartTracking)
		{
			this.getAnimator().resetLivingAnimations();
			newLivingAnimations.forEach(this.getAnimator()::addLivingAnimation);
			// The packet carries this entity's id and the same map the local animator received,
			// and goes to every player tracking the entity, not only the one that just started.
			SPChangeLivingMotion msg = new SPChangeLivingMotion(this.original.getId());
			msg.putEntries(newLivingAnimations.entrySet());
			EpicFightNetworkManager.sendToAllPlayerTrackingThisEntity(msg, this.original);
		}
	}
	
	public void onStartTracking(ServerPlayer trackingPlayer)
	{
		// Rebuilds and rebroadcasts the weapon animation set so a newly tracking player receives
		// it.
		this.modifyLivingMotionByCurrentItem(true);
	}
	
	/**
	 * Living motion update, uses {@link #commonAggressiveRangedMobUpdateMotion} method
	 * 
	 * @param considerInaction Do accept action animation motions
	 */
	@Override
	public void updateMotion(boolean considerInaction)
	{
		// The parent's ranged-mob update runs first; the branches below only overwrite
		// currentLivingMotion when inaction applies or the walk animation is moving, otherwise the
		// parent's choice stays.
		super.commonAggressiveRangedMobUpdateMotion(considerInaction);
		
		if (this.state.inaction() && considerInaction)
		{
			this.currentLivingMotion = LivingMotions.INACTION;
		}
		else if (this.original.walkAnimation.speed() > 0.01F)
		{
			// RUN when horizontal speed per tick exceeds 80% of the movement speed attribute.
			// Example: attribute 0.3 gives a cut-off of 0.24, so 0.25 picks RUN and 0.2 picks
			// WALK.
			if (this.original.getDeltaMovement().horizontalDistance() > this.original.getAttributeValue(Attributes.MOVEMENT_SPEED) * 0.8f)
			{
				this.currentLivingMotion = LivingMotions.RUN;
			}
			else
			{
				this.currentLivingMotion = LivingMotions.WALK;
			}
		}
		
		// The composite motion always mirrors the living motion chosen here.
		this.currentCompositeMotion = this.currentLivingMotion;
	}
	
	/**
	 * Change entity model size
	 */
	@Override
	public OpenMatrix4f getModelMatrix(float partialTicks)
	{
		OpenMatrix4f mat = super.getModelMatrix(partialTicks);
		
		// The same matrix is passed as source and destination, so the uniform 0.9 scale is applied
		// in place and the model renders at 90% size.
		return OpenMatrix4f.scale(new Vec3f(0.9F, 0.9F, 0.9F), mat, mat);
	}
		
	@Override
	public void preTick() 
	{
		super.preTick();


		// Regeneration at amplifier 2, infinite duration, no particles or icon; re-added on any
		// tick where it is missing.
		if(this.getOriginal().isAlive() && !this.getOriginal().hasEffect(MobEffects.REGENERATION))
		{
			this.getOriginal().addEffect(new MobEffectInstance(MobEffects.REGENERATION, MobEffectInstance.INFINITE_DURATION, 2, false, false,false));
		}
		
		
		// Once the entity carries the wom_saulomonk_buffed tag, the weapon's buff effect is
		// applied on ticks where the matching buffing animation is not the current one.
		if(this.getOriginal().getTags().contains("wom_saulomonk_buffed") && this.getOriginal().isAlive())
		{
			if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.BLACKSTAR.get())
			{
				if(!currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUFFING)){
					
					if(!this.getOriginal().hasEffect(MobEffects.DAMAGE_RESISTANCE))
					{
						this.getOriginal().addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, MobEffectInstance.INFINITE_DURATION, 1, false, true));
					}
					
				}
				
			}
			else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
			{
				if(!currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_BUFFING)){
					
					// Unlike the other two buffs, speed and haste are added every tick without a
					// presence check, both at amplifier 0.
					this.getOriginal().addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, MobEffectInstance.INFINITE_DURATION, 0, false, true));
					this.getOriginal().addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, MobEffectInstance.INFINITE_DURATION, 0, false, true));
					
				}
			}
			else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get())
			{
				if(!currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_BUFFING) && !this.getOriginal().hasEffect(MobEffects.DAMAGE_BOOST)){
						
						this.getOriginal().addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, MobEffectInstance.INFINITE_DURATION, 1, false, true));
					}
				}
			}
		
		
		// Probe point 1.5 blocks ahead: the local +Z offset is rotated by minus the view yaw about
		// Y. Example: yaw 0 leaves it at (0, 0, 1.5), so the probed block lies 1.5 blocks along +Z
		// from the feet.
		Vec3f offset = new Vec3f(0.0F, 0.0F, 1.5F);
		OpenMatrix4f posrotation = new OpenMatrix4f().rotate((float)-Math.toRadians(this.getOriginal().getViewYRot(1F)), new Vec3f(0, 1, 0));
		OpenMatrix4f.transform3v(posrotation, offset, offset);
		// The double coordinates are floored into a block position at foot height; the block above
		// it is read for the headroom test.
		BlockPos pos = new BlockPos.MutableBlockPos(offset.x + this.getOriginal().getX(), offset.y + this.getOriginal().getY(), offset.z + this.getOriginal().getZ());
		BlockState block = this.getOriginal().level().getBlockState(pos);
		BlockState aboveBlock = this.getOriginal().level().getBlockState(pos.above());
		// Counts as a step only for a full-cube or slab/stairs collision shape, compared by
		// identity against the shared shape instances. Air, water, ice and barrier are excluded,
		// the block above must not be standable, and the mob must not be stunned.
		if(!block.is(Blocks.AIR) && !block.is(Blocks.WATER) && block.getCollisionShape(this.getOriginal().level(), pos) != Shapes.empty() && (block.getCollisionShape(this.getOriginal().level(), pos) == Shapes.block() || block.is(BlockTags.SLABS) || block.is(BlockTags.STAIRS)) && !block.is(BlockTags.ICE) && !block.is(Blocks.BARRIER) && !aboveBlock.entityCanStandOn(this.getOriginal().level(), pos.above(), this.original) && !isStunned())
		{
			// The look vector includes pitch, and only its x and z are used, scaled to 0.1 through
			// a 0-degree rotation. Vertical speed is replaced by 0.2 so the mob hops onto the
			// step.
			Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(this.getOriginal().getViewXRot(1.0F), this.getOriginal().getViewYRot(1.0F)));
			Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(0.1D));
			this.getOriginal().setDeltaMovement(jumpDir.x, 0.2f, jumpDir.z);
			
		}
		
		// Every tick resets the living motion here: BLOCK on the server while either parry
		// animation plays, otherwise INACTION; the client always takes the INACTION branch.
		if (!this.original.level().isClientSide && (this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_1) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_2)))
		{
			this.currentLivingMotion = LivingMotions.BLOCK;
		} 
		else
		{
			this.currentLivingMotion = LivingMotions.INACTION;
		}
		
		if (!this.original.level().isClientSide)
		{
			if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.BLACKSTAR.get())
			{
				// Starts the buffing animation below half health. Example: with 100 max health, 49
				// starts it and 50 does not. Only the tag check stops repeats once buffed; until
				// then it restarts whenever the buffing animation is not current.
				if (this.getOriginal().getHealth() < this.getOriginal().getMaxHealth() * 0.5F && this.getOriginal().isAlive() && !this.getOriginal().getTags().contains("wom_saulomonk_buffed") && !currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUFFING))
				{				
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUFFING, 0.0F);					
				}
			}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
			{
				if (this.getOriginal().getHealth() < this.getOriginal().getMaxHealth() * 0.5F && this.getOriginal().isAlive() && !this.getOriginal().getTags().contains("wom_saulomonk_buffed") && !currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_BUFFING))
				{				
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_BUFFING, 0.0F);					
				}
			}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get() && this.getOriginal().getHealth() < this.getOriginal().getMaxHealth() * 0.5F && this.getOriginal().isAlive() && !this.getOriginal().getTags().contains("wom_saulomonk_buffed") && !currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_BUFFING))
			{				
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_BUFFING, 0.0F);					
			}
		}
		
		
		// With the target knocked down, the mob backs off within 5 blocks instead of attacking:
		// Nova dodges backward, Orbit backsteps, Blackstar plays nothing. Neither attackPattern
		// nor beamAttack runs that tick.
		LivingEntityPatch<?> livingEntityPatch = EpicFightCapabilities.getEntityPatch(this.getTarget(), LivingEntityPatch.class);
		if(livingEntityPatch != null && livingEntityPatch.getEntityState().knockDown())
		{
            if(this.getEntityState().canBasicAttack() && this.getTarget().distanceTo(this.original) < 5F){
				if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get()){
					
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_DODGE_BACKWARD, 0.0F);	
					
				}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get()){
					
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP, 0.0F);	
					
				}
			}
		}else if (this.original.isAlive() && this.getTarget() != null && this.original.canAttack(this.getTarget()) && !this.original.level().isClientSide)
		{
			// Attack chains run first, so beamAttack sees whatever state attackPattern leaves
			// behind in the same tick.
			attackPattern();
			beamAttack();
		}
	}
	
	public void beamAttack()
	{
		if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
		{
			// The beam fires once per dash window. canBeamAttack is cleared after firing and set
			// again only once canDashAttack turns false.
			if (this.canBeamAttack && canDashAttack && this.getEntityState().canBasicAttack())
			{
				// A 360-degree limit turns the body to the target in one step before the beam
				// animation starts.
				this.rotateTo(this.getTarget(), 360.0F, false);
				this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_GUILEFUL_MUTILATION, 0.0F);
				this.canBeamAttack = false;
			} 
			
			// Trace: canDashAttack true fires and clears the flag; a later tick with canDashAttack
			// false sets it back; the next true tick fires again. Blackstar reaches neither
			// branch.
			if(!this.canDashAttack)
			{
				this.canBeamAttack = true;
			}
			
		}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get())
		{
			if (this.canBeamAttack && canDashAttack && this.getEntityState().canBasicAttack())
			{
				this.rotateTo(this.getTarget(), 360.0F, false);
				this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_BEAM, 0.0F);
				this.canBeamAttack = false;
			} 
			
			if(!this.canDashAttack)
			{
				this.canBeamAttack = true;
			}
		}
		
	}
	
	/**
	 * Picks the next attack from the current animation, per weapon. The checks are separate ifs,
	 * each re-reading currentAnimation and canBasicAttack, so a later check depends on what an
	 * earlier one started. A fresh Random is drawn each time; chained nextBoolean calls give odds
	 * of 1/2, 1/4 and 1/4.
	 */
	public void attackPattern()
	{
		if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.BLACKSTAR.get())
		{
			// Beyond 6 blocks Blackstar charges; between 4 and 6 blocks nothing in this branch
			// fires.
			if(this.getEntityState().canBasicAttack() && this.getTarget().distanceTo(this.original) > 6F){
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_CHARGING, 0.0F);
			}
			
			if (this.getEntityState().canBasicAttack() && this.getTarget().distanceTo(this.original) < 4F)
			{
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUMPING_THRUST))
				{
					if(new Random().nextBoolean())
					{
						// Transition offsets are drawn uniformly from [0.05, 0.35).
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_GRAVITY, (new Random().nextFloat(.05f, .35f)));
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_FULL_ARC, (new Random().nextFloat(.05f, .35f)));
					}
					
				}
				
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_CHARGING) && this.getEntityState().canBasicAttack())
				{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_DEMI_ARC, (new Random().nextFloat(.05f, .35f)));
				}
				
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_DEMI_ARC) && this.getEntityState().canBasicAttack())
				{
					// After a demi arc the four follow-ups each have 1/4 odds: full arc, demi arc,
					// bumping thrust or gravity.
					if(new Random().nextBoolean()){
						if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_FULL_ARC, (new Random().nextFloat(.05f, .35f)));
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_DEMI_ARC, (new Random().nextFloat(.05f, .35f)));
						}
					}else{
						if(new Random().nextBoolean()){
								this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUMPING_THRUST, (new Random().nextFloat(.05f, .35f)));
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_GRAVITY, (new Random().nextFloat(.05f, .35f)));
						}
					}
				}
				
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_BLACKSTAR_FULL_ARC) && this.getEntityState().canBasicAttack())
				{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_DEMI_ARC, (new Random().nextFloat(.05f, .35f)));
				}
				
				// Fallback when no chain step took over: full arc or bumping thrust at even odds.
				if(this.getEntityState().canBasicAttack())
				{
					if(new Random().nextBoolean())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_FULL_ARC, (new Random().nextFloat(.05f, .35f)));
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_BLACKSTAR_BUMPING_THRUST, (new Random().nextFloat(.05f, .35f)));
					}
					
				
				}
			}	
			
		}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
		{
			
			// Nova acts only within 6 blocks and snaps to face the target first.
			if (this.getEntityState().canBasicAttack() && this.getTarget().distanceTo(this.original) < 6F)
			{
				this.rotateTo(this.getTarget(), 360.0F, false);
				this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_FAST_STAB))
				{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_DOUBLE_SLASH, 0.0F);
				}
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_DOUBLE_SLASH_AND_STAB))
				{
					if(new Random().nextBoolean())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_FAST_STAB, 0.0F);
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_ANGLED_TORNADO, 0.0F);
					}
				}
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_DOUBLE_SLASH) && this.getEntityState().canBasicAttack())
				{
					if(new Random().nextBoolean())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_DOUBLE_SLASH_AND_STAB, 0.0F);
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_GUILEFUL_MUTILATION, 0.0F);
					}
				}
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_SLASH))
				{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_DOUBLE_SLASH, 0.0F);
				}
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_ANGLED_TORNADO) && this.getEntityState().canBasicAttack())
				{
					if(new Random().nextBoolean())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_SLASH, 0.0F);
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_GUILEFUL_MUTILATION, 0.0F);
					}
				}
				
				if(currentAnimation().equals(AnimsSaulomonk.SAULOMONK_NOVA_GUILEFUL_MUTILATION) && this.getEntityState().canBasicAttack())
				{
					if(new Random().nextBoolean())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_DOUBLE_SLASH, 0.0F);
					}else
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_SLASH, 0.0F);
					}
				}
					
				// Fallback within 4 blocks: fast stab or spin slash at even odds.
				if (this.getEntityState().canBasicAttack() && this.getTarget().distanceTo(this.original) < 4F)
				{
					if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_FAST_STAB, 0.0F);
					}else{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_SPIN_SLASH, 0.0F);
					}
				}	
			}	
		}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get())
		{		
			// After the mad stance trigger: backstep 1/2, left sidestep 1/4, right sidestep 1/4.
			if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_TRIGGER) && this.getEntityState().canBasicAttack())
			{
				this.rotateTo(this.getTarget(), 360.0F, false);
				this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
				if(new Random().nextBoolean()){
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP, 0.0F);
				}else if(new Random().nextBoolean()){
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, 0.0F);
				}else{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT, 0.0F);
				}
			}	
			
			// Follow-ups from stance steps wait until the elapsed time passes 0.65.
			if(this.getElapsedTime() > 0.65F)
			{
				// Side or front step within 6 blocks: reaching dash 1/2, parry counter started at
				// offset 0.4 for 1/4, satelite 1/4.
				if(this.getTarget().distanceTo(this.original) < 6F && (this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP))){
					
					this.rotateTo(this.getTarget(), 360.0F, false);
					this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
					if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH, 0.0F);
					}else if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_COUNTER, 0.4F);
					}else{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SATELITE, 0.0F);
					}
					
				}else if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT) || this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP)){
					
					// Reached by a backstep at any range, or by a side or front step at 6 blocks
					// or more; in that second case the under-5 test below fails, so it picks
					// frontstep, left or right.
					this.rotateTo(this.getTarget(), 360.0F, false);
					this.getOriginal().lookAt(Anchor.FEET, this.getTarget().position());
					// nextBoolean is drawn first, so a backstep becomes a reaching dash half the
					// time and otherwise falls through to the distance tests like the other steps.
					if(new Random().nextBoolean() && this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP)){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH, 0.0F);
					}else if(this.getTarget().distanceTo(this.original) < 5F){
						if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_BACKSTEP, 0.0F);
						}else if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, 0.0F);
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT, 0.0F);
						}
					}else{
						if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP, 0.0F);
						}else if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, 0.0F);
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT, 0.0F);
						}
					}
				}
			}

			// A late armada (1.5 elapsed or more) moves on to beam or spin slash at even odds.
			// This only happens while canDashAttack is false.
			if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_ARMADA) && this.getElapsedTime() >= 1.5F &&  !canDashAttack)
			{
				if(new Random().nextBoolean()){
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_BEAM, 0.3F);
				}else{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_SPIN_SLASH, 0.0F);
				}
			}
			
			// Ends an armada as soon as basic attacks are allowed, with no elapsed-time gate.
			if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_ARMADA) && this.getEntityState().canBasicAttack() &&  !canDashAttack)
			{
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_SPIN_SLASH, 0.0F);
			}
			
			if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_COUNTER) && this.getEntityState().canBasicAttack() &&  !canDashAttack)
			{
				if(new Random().nextBoolean()){
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ROTATION_SLASH, 0.0F);	
				}else if(new Random().nextBoolean()){
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_TRIGGER, 0.0F);	
				}else{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH, 0.0F);	
				}
			}
			
			// Close-range Orbit chain within 4 blocks: reaching dash leads to armada, spin slash
			// branches three ways, rotation slash goes to trigger or dash at even odds, and any
			// other animation starts a spin slash.
			if (this.getTarget().distanceTo(this.original) < 4F && this.getEntityState().canBasicAttack() && !canDashAttack)
			{		
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH))
				{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_ARMADA, 0.0F);
				}else if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_SPIN_SLASH))
				{
					if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ROTATION_SLASH, 0.0F);	
					}else if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_TRIGGER, 0.0F);	
					}else{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH, 0.0F);	
					}
				}else if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ROTATION_SLASH))
				{
					if(new Random().nextBoolean()){
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_TRIGGER, 0.0F);	
					}else{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_REACHING_DASH, 0.0F);	
					}
				}else{
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_SPIN_SLASH, 0.0F);	
				}
			}	
		}
	}
	
	/**
	 * Clears movement input and velocity and cancels knockback first, so even a resisted stun
	 * stops the mob in place.
	 */
	public boolean applyStun(StunType stunType, float stunTime) 
	{
		this.original.xxa = 0.0F;
		this.original.yya = 0.0F;
		this.original.zza = 0.0F;
		this.original.setDeltaMovement(0.0D, 0, 0.0D);
		
		this.cancelKnockback = true;
		// Already being in the hurt state counts as resisting, so NONE and SHORT stuns do not
		// restart a hit animation then.
		boolean stun_resist = this.getEntityState().hurt();
		
		if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.BLACKSTAR.get())
		{
			if(this.getOriginal().hasEffect(MobEffects.DAMAGE_RESISTANCE)){
				
				// Blackstar under resistance rerolls instead: nextInt(0, 100) yields 0 to 99, so
				// values 0 to 84 resist, 85 in 100.
				stun_resist = (new Random().nextInt(0, 100) < 85);
				
			}
		}
		
		if(!this.getOriginal().hasEffect(EpicFightMobEffects.STUN_IMMUNITY) && !stun_resist){
			
			if (stunType == StunType.NONE) 
			{
				if (stunTime <= 1.5)
				{
					// Offset example: stunTime 0.5 gives -0.3 × (1 − 0.37) ≈ −0.19; stunTime 1.5
					// gives about +0.03, because 1.5 exceeds 1.35.
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_HIT_LIGHT, -0.3F * (1 - (stunTime / 1.35F)));
				}
				else
				{
					// The min with 0 keeps the offset non-positive. Example: stunTime 2 gives
					// −1.2; stunTime 6 would give +0.4 and is clamped to 0.
					this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_HIT_MEDIUM, Math.min(-2.0F * (1 - (stunTime / 5.0F)), 0));
				}
		
				return true;
			} 
			else if (stunType == StunType.SHORT) 
			{
				this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_HIT_HOLD, stunTime - 0.2F);
		
				return true;
			} 
		}
		
		// Knockdown ignores the resist roll; only stun immunity prevents it. Resisted NONE or
		// SHORT stuns and any other stun type return false.
		if(!this.getOriginal().hasEffect(EpicFightMobEffects.STUN_IMMUNITY) && stunType == StunType.KNOCKDOWN)
		{
			this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_HIT_MEDIUM, 0.0F);
			
			return true;
		}
	
		return false;
	}
	
	@Override
	public AttackResult tryHurt(DamageSource damageSource, float amount)
	{

		if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.NOVA.get())
		{
			// Only mob or player attacks without the bypass-dodge tag, with a target set, can be
			// dodged; everything else takes the normal hurt path.
			if(getTarget() != null && !damageSource.is(EpicFightDamageTypeTags.BYPASS_DODGE) && (damageSource.is(DamageTypes.MOB_ATTACK) || damageSource.is(DamageTypes.PLAYER_ATTACK))){
				
				if(this.getEntityState().hurt())
				{
					
					return super.tryHurt(damageSource, amount);
					
				}else if(new Random().nextBoolean() && !currentAnimation().equals(AnimsSaulomonk.SAULOMONK_HIT_BLACKOUT) && !this.getEntityState().attacking()){
					
					// nextInt(1, 4) yields 1, 2 or 3, so backward, left and right dodges each have
					// 1/3 odds, and the hit counts as missed.
					switch(new Random().nextInt(1, 4)){

					case 1:
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_DODGE_BACKWARD, 0.0F);	
						break;
					case 2:
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_DODGE_LEFT, 0.0F);	
						break;
					case 3:
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_NOVA_DODGE_RIGHT, 0.0F);	
						break;
					}
					return AttackResult.missed(amount);
				}
			}
			return super.tryHurt(damageSource, amount);
			
		}else if(this.getOriginal().getItemInHand(InteractionHand.MAIN_HAND).getItem() == WOMItems.ORBIT.get())
		{
			// Orbit defends only against mob or player attacks lacking the guard-puncture tag,
			// while a target is set; other hits fall to the final parent call.
			if(getTarget() != null && !damageSource.is(EpicFightDamageTypeTags.GUARD_PUNCTURE) && (damageSource.is(DamageTypes.MOB_ATTACK) || (damageSource.is(DamageTypes.PLAYER_ATTACK)))) 
			{			
			
				// While already hurt, half of such hits become a missed step (front 1/2, left 1/4,
				// right 1/4 within that half); the rest deal damage.
				if(this.getEntityState().hurt())
				{
					if(new Random().nextBoolean()){
						
						if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_FRONTSTEP, 0.0F);
						}else if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, 0.0F);
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT, 0.0F);
						}
						return AttackResult.missed(amount);
					}
					return super.tryHurt(damageSource, amount);
				}
				
				// Parry 1 past 0.5 elapsed advances to parry 2 and the hit is blocked below.
				// Earlier, 10% of hits become a sidestep and return blocked at once, skipping
				// pushback, sound and particles; the rest are blocked below.
				if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_1))
				{
					if(this.getElapsedTime() > 0.5F)
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_2, 0.0F);
					}else if(new Random().nextInt(0, 100) < 10){
						
						if(new Random().nextBoolean()){
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_LEFT, 0.0F);
						}else{
							this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_MAD_STANCE_SIDESTEP_RIGHT, 0.0F);
						}
						
						return AttackResult.blocked(amount);
					}
					
				}else if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_2))
				{
					// Parry 2 past 0.8 starts the counter at offset -0.2; either way the hit is
					// blocked below.
					if (this.getElapsedTime() > 0.8F) 
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_COUNTER, -0.2F);
					}
				}else if(this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_COUNTER))
				{
				
					// Under 0.3 elapsed the counter restarts and the hit is blocked. Later, 70%
					// return to parry 1 and block; otherwise the mob lunges forward by 0.2 of its
					// look vector, added to its velocity, and takes the damage.
					if (this.getElapsedTime() < 0.3F) 
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_COUNTER, -0.2F);
					}else if((new Random().nextInt(0, 100) < 70) && !this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_HIT_BLACKOUT) && !this.getEntityState().attacking())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_1, 0.0F);
					}else{
						
						Vec3 deltaMove = this.getOriginal().getDeltaMovement();
						Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(this.getOriginal().getViewXRot(1.0F), this.getOriginal().getViewYRot(1.0F)));
						Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(0.2D));
						this.getOriginal().setDeltaMovement(jumpDir.x + deltaMove.x, jumpDir.y + deltaMove.y, jumpDir.z + deltaMove.z);
						
						return super.tryHurt(damageSource, amount);
					}
		
				}else{
					
					// Outside the parry animations, 70% of hits start parry 1 and are blocked; the
					// rest lunge forward and take damage. During blackout or an ongoing attack the
					// damage path is always taken.
					if((new Random().nextInt(0, 100) < 70) && !this.currentAnimation().equals(AnimsSaulomonk.SAULOMONK_HIT_BLACKOUT) && !this.getEntityState().attacking())
					{
						this.playAnimationSynchronized(AnimsSaulomonk.SAULOMONK_ORBIT_PARRY_1, 0.0F);						
					}else{
						
						Vec3 deltaMove = this.getOriginal().getDeltaMovement();
						Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(this.getOriginal().getViewXRot(1.0F), this.getOriginal().getViewYRot(1.0F)));
						Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(0.2D));
						this.getOriginal().setDeltaMovement(jumpDir.x + deltaMove.x, jumpDir.y + deltaMove.y, jumpDir.z + deltaMove.z);
						
						return super.tryHurt(damageSource, amount);
					}
					
				}
				
				Vec3 deltaMove = this.getOriginal().getDeltaMovement();
				Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(this.getOriginal().getViewXRot(1.0F), this.getOriginal().getViewYRot(1.0F)));
				// Blocking pushes backward: the look vector scaled by -0.2 is added to velocity,
				// but only when the elapsed time read at this point exceeds 0.3.
				Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(-0.2D));
				
				if(this.getElapsedTime() > 0.3F){
					this.getOriginal().setDeltaMovement(jumpDir.x + deltaMove.x, jumpDir.y + deltaMove.y, jumpDir.z + deltaMove.z);
				}
				

				if(!this.isLogicalClient()){
					// Sound and particles are emitted on the server only. Pitch is 1 − (u − 0.5) ×
					// 0.2 for u in [0, 1), so it lies in (0.9, 1.1].
					this.getOriginal().level().playSound(null, this.getOriginal().getX(), this.getOriginal().getY(), this.getOriginal().getZ(), EpicFightSounds.CLASH.get(), SoundSource.MASTER, 0.5F, 1F - ((new Random().nextFloat() - 0.5F) * 0.2F));
					EpicFightParticles.HIT_BLUNT.get().spawnParticleWithArgument((ServerLevel)this.getOriginal().level(), HitParticleType.FRONT_OF_EYES, HitParticleType.ZERO, this.getOriginal(), damageSource.getDirectEntity());					
				}	
				return AttackResult.blocked(amount);
			}
		}
		
		// Reached for any other weapon, or for an Orbit hit that fails the filter above.
		return super.tryHurt(damageSource, amount);
	}
	
	@Override
	public AttackResult attack(EpicFightDamageSource damageSource, Entity target, InteractionHand hand)
	{
		// Delegates unchanged to the parent attack.
		return super.attack(damageSource, target, hand);		
	}	
}
