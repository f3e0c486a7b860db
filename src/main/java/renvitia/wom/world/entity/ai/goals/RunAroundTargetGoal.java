/*
 * Makes a WomMobPatch circle its target sideways in timed bursts, alternating with phases where it
 * paths straight at the target and may attack. A single counter, timer, runs from a random
 * positive value down through zero to a random negative cooldown. While timer is positive the mob
 * circles and canAttack is false; at zero it paths to the target, and reaching cooldown stops
 * navigation and rolls new values. Every tick it also hops up a block, slab or stair ahead and
 * flips the circling side when it stalls. The goal runs only while the target is alive and not a
 * spectator or creative player.
 */
package renvitia.wom.world.entity.ai.goals;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import renvitia.wom.world.entity.mobpatch.WomMobPatch;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;

public class RunAroundTargetGoal<T extends WomMobPatch<?>> extends Goal {
    private AnimationManager.AnimationAccessor<MovementAnimation> cancel_anim;
	protected final T mobpatch;
    public int timer;
    public int cooldown;
    public int max_cooldown;
    public int min_cooldown;
    public int max_timer;
    public int min_timer;
    public boolean side;

    public RunAroundTargetGoal(T mobpatch,int min_timer, int max_timer, int min_cooldown, int max_cooldown,AnimationManager.AnimationAccessor<MovementAnimation> cancel_anim) {
        this.mobpatch = mobpatch;
        this.min_timer = min_timer;
        this.max_timer = max_timer;
        this.max_cooldown = max_cooldown;
        this.min_cooldown =min_cooldown;
        this.cancel_anim = cancel_anim;
    }

    @Override
    public boolean isInterruptable() {
        return true;
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }
    
    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public boolean canUse() {
	   if (mobpatch.disableRunAroundTarget)
    	   return false;
		return checkTargetValid() && !mobpatch.getOriginal().isDeadOrDying();
    }

    @Override
    public boolean canContinueToUse() {
        return checkTargetValid() && !mobpatch.getOriginal().isDeadOrDying();
    }

    @Override
    public void tick() {
            // A point 1.5 blocks ahead is found by rotating a forward offset by the negated view
            // yaw; the block there at foot level is probed for a step.
            Vec3f offset =new Vec3f(0,0,1.5f);
            OpenMatrix4f posrotation = new OpenMatrix4f().rotate(-(float) Math.toRadians(mobpatch.getOriginal().getViewYRot(1.0F)), new Vec3f(0.0F, 1.0F, 0.0F));
            OpenMatrix4f.transform3v(posrotation, offset, offset);
            BlockPos pos = new BlockPos.MutableBlockPos(offset.x + mobpatch.getOriginal().getX(), offset.y + mobpatch.getOriginal().getY(), offset.z + mobpatch.getOriginal().getZ());
            BlockState block = mobpatch.getOriginal().level().getBlockState(pos);
            BlockState aboveBlock = mobpatch.getOriginal().level().getBlockState(pos.above());
            // Hop up when a solid step lies ahead and the space above it is free
            if (!block.is(Blocks.AIR) && !block.is(Blocks.WATER) && (!(block.getCollisionShape(mobpatch.getOriginal().level(), pos) == Shapes.empty())) && ((block.getCollisionShape(mobpatch.getOriginal().level(), pos) == Shapes.block()) || ((block.is(BlockTags.SLABS) || block.is(BlockTags.STAIRS))))  && (!block.is(BlockTags.ICE)) && (!block.is(Blocks.BARRIER)) && (!aboveBlock.entityCanStandOn(mobpatch.getOriginal().level(), pos.above(), mobpatch.getOriginal()))){
                // The jump direction comes from view pitch and yaw scaled by 0.4; the 0-degree
                // rotator leaves it unchanged, and vertical speed is set to 0.2.
                Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(mobpatch.getOriginal().getViewXRot(1.0F), mobpatch.getOriginal().getViewYRot(1.0F)));
                Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(0.4));
                mobpatch.getOriginal().setDeltaMovement(jumpDir.x, 0.2F, jumpDir.z);
            }
            // A horizontal speed under 0.1 counts as blocked and flips the circling side, so a mob
            // stuck against a wall reverses direction.
            if  (mobpatch.getOriginal().getDeltaMovement().horizontalDistance()<0.1)
                side = !side;
            // Reaching the negative cooldown stops navigation; at exactly zero the mob instead
            // paths at speed 1.8 toward its target.
            if (timer == cooldown)
                mobpatch.getOriginal().getNavigation().stop();
            else if (timer == 0 && mobpatch.getOriginal().getTarget() != null)
                mobpatch.getOriginal().getNavigation().moveTo(mobpatch.getOriginal().getTarget(), 1.8);
            // While positive, the timer counts down only when the mob is not acting; if it is
            // acting and can basic attack, cancel_anim is played. Once zero or below, the timer
            // drops only while the mob is acting, so the cooldown phase advances through attacks.
            if (timer>cooldown){
                if (timer>0 && mobpatch.getEntityState().inaction()){
                    if (mobpatch.getEntityState().canBasicAttack())
                        mobpatch.playAnimationSynchronized(cancel_anim, 0);
                } else if (mobpatch.getEntityState().inaction()||timer>0)
                    timer--;
            } else {
                // The first tick also lands here, since timer and cooldown both start at 0.
                // Random.nextInt(origin, bound) excludes bound and needs min below max: timers 20
                // and 60 give 20 to 59, and cooldowns 10 and 30 give -10 to -29.
                timer = new Random().nextInt(min_timer,max_timer);
                cooldown = -new Random().nextInt(min_cooldown,max_cooldown);
                side = new Random().nextBoolean();
            }
            // Attacks are allowed at 0, while it paths to the target, and in the negative (cooldown) phase.
            if (timer<=0)
            	 mobpatch.canAttack=true;
            else
            	 mobpatch.canAttack=false;
            LivingEntity targetEntity = mobpatch.getTarget();
            // Circle the target sideways while the run timer is active
            if (timer>0 && !mobpatch.getEntityState().inaction() && targetEntity != null){
                double distanceToTarget = mobpatch.getOriginal().distanceToSqr(targetEntity.getX(), targetEntity.getY(), targetEntity.getZ());
                // The steering angle keeps a ring of about 10 to 11 blocks: closer than 10 it
                // turns 10 degrees outward, beyond 11 it turns 10 degrees inward, and in between
                // it uses speed × 8.1, e.g. 0.3 gives 2.43 degrees inward.
                float angle = (float) (mobpatch.getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).getValue() * 8.1f);
                mobpatch.getOriginal().getNavigation().stop();
                if (Math.sqrt(distanceToTarget)<10)
                    angle = -10;
                else if (Math.sqrt(distanceToTarget)>11)
                    angle = 10;
                // The mob faces the target first, so the ±90-degree sideways turn is taken from
                // that heading.
                mobpatch.rotateTo(targetEntity, 360,true);
                if (side)
                	 mobpatch.rotateTo( mobpatch.getYRot() - 90f+angle, 360f,true);
                else
                	 mobpatch.rotateTo( mobpatch.getYRot() + 90f-angle, 360f,true);
                mobpatch.getOriginal().getLookControl().setLookAt(targetEntity);

                // Velocity follows head yaw with zero pitch, scaled by speed × 2.5 (0.3 gives
                // 0.75); vertical velocity is kept so hops and gravity still apply.
                Vec3 forwardHorizontal = Vec3.directionFromRotation(new Vec2(0,mobpatch.getOriginal().getYHeadRot()));
                Vec3 jumpDir = OpenMatrix4f.transform(OpenMatrix4f.createRotatorDeg(0.0F, Vec3f.Y_AXIS), forwardHorizontal.scale(mobpatch.getOriginal().getAttribute(Attributes.MOVEMENT_SPEED).getValue() *2.5f ));
                mobpatch.getOriginal().setDeltaMovement(jumpDir.x, mobpatch.getOriginal().getDeltaMovement().y, jumpDir.z);
            }
    }

    /**
     * A target is valid only if it is alive and not a player in spectator or creative mode.
     */
    private boolean checkTargetValid() {
		LivingEntity target = mobpatch.getOriginal().getTarget();
		if (target == null) {
		    return false;
		}
		if (!target.isAlive()) {
		    return false;
		}
		if (target instanceof Player && (((Player)target).isSpectator() || ((Player) target).isCreative())) {
		    return false;
		}
		return true;
	}
}
