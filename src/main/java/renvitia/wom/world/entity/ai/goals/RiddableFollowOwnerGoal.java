/*
 * Makes a tamed LupusRex walk back to its owner, or jump next to them when it falls far behind.
 * canUse stores the owner when the mob is free to act and one of three things holds: it was
 * ordered to come, it is in close-follow mode more than 3 blocks away, or it is at least
 * startDistance away. canContinueToUse keeps the goal running until navigation finishes or the mob
 * is within stopDistance. tick re-paths every few ticks and falls back to teleportToOwner, which
 * tries random spots through maybeTeleportTo and canTeleportTo. owner is set only by canUse and
 * cleared by stop, so tick relies on canUse having succeeded first.
 */
package renvitia.wom.world.entity.ai.goals;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import renvitia.wom.world.entity.mob.LupusRex;

public class RiddableFollowOwnerGoal extends Goal {
   public static final int TELEPORT_WHEN_DISTANCE_IS = 12;
   private final LupusRex lupus;
   private LivingEntity owner;
   private final LevelReader level;
   private final double speedModifier;
   private final PathNavigation navigation;
   private int timeToRecalcPath;
   private final float stopDistance;
   private final float startDistance;
   private final boolean canFly;

   /**
    * Navigation other than ground or flying makes the constructor throw IllegalArgumentException,
    * after the fields have already been assigned.
    */
   public RiddableFollowOwnerGoal(LupusRex entity, double speed, float startDist, float stopDist, boolean flying) {
      this.lupus = entity;
      this.level = entity.level();
      this.speedModifier = speed;
      this.navigation = entity.getNavigation();
      this.startDistance = startDist;
      this.stopDistance = stopDist;
      this.canFly = flying;
      this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
      if (!(entity.getNavigation() instanceof GroundPathNavigation) && !(entity.getNavigation() instanceof FlyingPathNavigation)) {
         throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
      }
   }

   public boolean canUse() {
      LivingEntity livingOwner = this.lupus.getOwner();
      // When COMMAND equals 3, canUse starts as soon as the squared distance exceeds 9 (3 blocks),
      // ignoring startDistance.
      boolean closeFollow = lupus.getEntityData().get(LupusRex.COMMAND) == 3;
      if (livingOwner == null) {
         return false;
      } else if (this.lupus.isDeadOrDying()) {
         return false;
      } else if (lupus.isSleeping()) {
         return false;
      } else if (lupus.getTarget() != null) {
         return false;
      } else if (livingOwner.isSpectator()) {
         return false;
      } else if (lupus.isOrderedToCome()) {
         owner = livingOwner;
         return true;
      } else if (this.unableToMove()) {
         return false;
      } else  if (closeFollow && this.lupus.distanceToSqr(livingOwner) > 9) {
         this.owner = livingOwner;
         return true;
      }else if (this.lupus.distanceToSqr(livingOwner) < this.startDistance * this.startDistance) {
         return false;
      } else {
            this.owner = livingOwner;
            return true;
      }
   }

   public boolean canContinueToUse() {
      boolean closeFollow = lupus.getEntityData().get(LupusRex.COMMAND) == 3;
      // The goal ends once the path is finished, even if the mob has not reached stopDistance.
      if (this.navigation.isDone()) {
         return false;
      } else if (this.lupus.getTarget() != null) {
         return false;
      } else if (lupus.isOrderedToCome()) {
         return true;
      } else if (this.unableToMove()) {
         return false;
      } else if (closeFollow) {
         return true;
      } else {
         // With stopDistance 2 the goal ends once the squared distance is 4 or less, i.e. within 2
         // blocks.
         return !(this.lupus.distanceToSqr(this.owner) <= this.stopDistance * this.stopDistance);
      }
   }

   private boolean unableToMove() {
      return this.lupus.isPassenger() || this.lupus.isLeashed() || this.lupus.isOrderedToStay();
   }

   public void start() {
      this.timeToRecalcPath = 0;
   }

   public void stop() {
      // Clearing owner and stopping navigation keeps the mob from walking on after the goal ends.
      this.owner = null;
      this.navigation.stop();
   }

   public void tick() {
      if (!this.lupus.isOrderedToFollow()) {
         this.lupus.getLookControl().setLookAt(this.owner, 10.0F, this.lupus.getMaxHeadXRot());
      }

      // start() resets the counter to 0, so the first tick paths at once; after that it re-paths
      // every adjustedTickDelay(10) ticks.
      if (--this.timeToRecalcPath <= 0) {
         this.timeToRecalcPath = this.adjustedTickDelay(10);
         // 2500 is 50 squared, so the mob teleports once more than 50 blocks from its owner.
         if (this.lupus.distanceToSqr(this.owner) >= 2500.0D) {
            this.teleportToOwner();
         } else if (this.lupus.isOrderedToFollow()) {
            // In follow mode it only moves once more than 12 blocks (144 squared) behind; if the
            // owner rides a vehicle other than this mob, it teleports instead of pathing.
            if (this.lupus.distanceToSqr(this.owner) > 12.0 * 12) {
               if (!this.owner.isPassenger() || this.owner.getVehicle() == this.lupus) {
                  this.navigation.moveTo(this.owner, this.speedModifier);
               } else {
                  this.teleportToOwner();
               }
            }
         } else {
            this.navigation.moveTo(this.owner, this.speedModifier);
         }
      }

   }

   private void teleportToOwner() {
      BlockPos origin = this.owner.blockPosition();
      // Up to ten random spots within ±3 blocks horizontally and ±1 vertically are tried; if all
      // fail, the mob stays where it is.
      for(int i = 0; i < 10; ++i) {
         int dx = this.randomIntInclusive(-3, 3);
         int dy = this.randomIntInclusive(-1, 1);
         int dz = this.randomIntInclusive(-3, 3);
         boolean teleported = this.maybeTeleportTo(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
         if (teleported) {
            return;
         }
      }

   }

   private boolean maybeTeleportTo(int x, int y, int z) {
      // Spots within 2 blocks of the owner on both x and z are rejected; with the owner at x=10.5,
      // block x 11 gives 0.5 and is refused, while x 13 gives 2.5 and passes.
      if (Math.abs(x - this.owner.getX()) < 2.D && Math.abs(z - this.owner.getZ()) < 2.D) {
         return false;
      } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
         return false;
      } else {
         // The mob is centred on the block and keeps its rotation; its old path is dropped.
         this.lupus.moveTo(x + 0.5D, y, z + 0.5D, this.lupus.getYRot(), this.lupus.getXRot());
         this.navigation.stop();
         return true;
      }
   }

   private boolean canTeleportTo(BlockPos target) {
      BlockState belowState = this.level.getBlockState(target.below());
      // Unless the mob can fly, landing on top of leaves is refused.
      if (!this.canFly && belowState.getBlock() instanceof LeavesBlock) {
         return false;
      } else {
         // The current bounding box is shifted by the block offset to test for collisions at the
         // target.
         BlockPos offset = target.subtract(this.lupus.blockPosition());
         return this.level.noCollision(this.lupus, this.lupus.getBoundingBox().move(offset));
      }
   }

   private int randomIntInclusive(int min, int max) {
      // For -3..3 this is nextInt(7) + (-3), giving -3 to 3 inclusive.
      return this.lupus.getRandom().nextInt(max - min + 1) + min;
   }
}
