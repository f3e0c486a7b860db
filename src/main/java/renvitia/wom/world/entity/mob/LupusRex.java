/*
 * Defines a tameable, rideable wolf-like companion on the horse base class, using vanilla goal AI
 * plus an Epic Fight entity patch for animations and combat state. Its orders live in synced data
 * fields (COMMAND, TARGETING, STRATEGY, SIT_LOCATION), which are saved to NBT and changed in three
 * ways: by the static chat handler, which parses messages starting with "lupus" for the sender's
 * companions in range; by right-clicks with tools; and by feeding. Each tick without a live
 * target, HandleAttackableTarget reads those fields, plus the "wom_lupus_target" entity tags that
 * chat orders place, to pick a target near the owner or the sit spot. Breeding blends parent
 * attributes inside the same ranges the random spawn generators produce.
 */
package renvitia.wom.world.entity.mob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.DoubleSupplier;
import java.util.function.IntUnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.Container;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.event.ServerChatEvent;

import org.joml.Vector3f;

import renvitia.wom.gameasset.WOMAnimations;
import renvitia.wom.gameasset.animations.entitys.AnimsLupus;
import renvitia.wom.world.entity.WOMEntities;
import renvitia.wom.world.entity.ai.goals.FollowParentOrNearbyPlayerGoal;
import renvitia.wom.world.entity.ai.goals.LupusRexOwnerHurtByTargetGoal;
import renvitia.wom.world.entity.ai.goals.LupusRexOwnerHurtTargetGoal;
import renvitia.wom.world.entity.ai.goals.RangeBreedGoal;
import renvitia.wom.world.entity.ai.goals.RiddableFollowOwnerGoal;
import renvitia.wom.world.entity.ai.goals.WOMWaterAvoidingRandomStrollGoal;
import renvitia.wom.world.entity.ai.goals.WomFloatGoal;
import renvitia.wom.world.entity.ai.goals.WomHurtByTargetGoal;
import renvitia.wom.world.entity.mobpatch.LupusRexPatch;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.registry.entries.EpicFightAttributes;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/**
 * Builds on AbstractHorse for its inventory, saddle, temper and riding logic, and implements
 * NeutralMob so the anger target and timer stored below feed isAngryAt, which the anger-based
 * target goals use.
 */
public class LupusRex extends AbstractHorse implements NeutralMob {
   /**
    * Id of the ARMOR attribute modifier; setArmorEquipment removes any modifier with this id
    * before adding one, so at most one such bonus is present at a time.
    */
   private static final ResourceLocation ARMOR_MODIFIER = ResourceLocation.parse("wom:lupus_rex_armor");
   /**
    * Foods accepted by isFood; handleEating treats ENCHANTED_GOLDEN_APPLE specially (taming, love
    * mode) and gives every other entry the same small heal.
    */
   private static final Ingredient LUPUS_FOOD_ITEMS = Ingredient.of(Items.COOKED_BEEF, 
		   Items.BEEF,
		   Items.COOKED_CHICKEN,
		   Items.CHICKEN,
		   Items.COOKED_MUTTON,
		   Items.MUTTON,
		   Items.COOKED_PORKCHOP,
		   Items.PORKCHOP,
		   Items.ROTTEN_FLESH,
		   Items.COD,
		   Items.COOKED_COD,
		   Items.SALMON,
		   Items.COOKED_SALMON,
		   Items.ENCHANTED_GOLDEN_APPLE
		   );

   /**
    * Synced backing store for the NeutralMob anger countdown, read and written through the
    * persistent-anger accessors near the end of the class.
    */
   private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.INT);
   
   public static final EntityDataAccessor<Boolean> RUNNING_AROUND_TARGET= SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.BOOLEAN);
   public static final EntityDataAccessor<Boolean> PLAYFUL = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.BOOLEAN);
   public static final EntityDataAccessor<Boolean> SLEEPING = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.BOOLEAN);

   /**
    * Order code. Values used in this class: 0 roam, 1 stay at SIT_LOCATION, 2 come, 3 follow, 4
    * set when a chat order word is not recognized, -1 set when taming with a golden apple, and -2
    * checked for babies in mobInteract. isOrderedToStay counts 1, 4 and -1 as staying.
    */
   public static final EntityDataAccessor<Integer> COMMAND = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.INT);
   /**
    * Target filter. The absolute value picks what qualifies in HandleAttackableTarget (0 or 1
    * monsters, 2 mobs targeting this companion or its owner, 3 any living entity); a value of zero
    * or below means only entities tagged by a chat order are attacked.
    */
   public static final EntityDataAccessor<Integer> TARGETING = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.INT);
   /**
    * Choice among qualifying targets in HandleAttackableTarget: 0 the owner's Epic Fight target, 1
    * a different unclaimed one, 2 a random pick, 3 the one nearest the anchor.
    */
   public static final EntityDataAccessor<Integer> STRATEGY  = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.INT);
   
   /**
    * Copy of the vanilla age counter, pushed by the server every 20 ticks while a baby so clients
    * can read it through getSyncAge; saved as "SyncAge".
    */
   public static final EntityDataAccessor<Integer> AGE = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.INT);

   /**
    * Position recorded when ordered to stay. getOriginalSitPosition treats the zero vector as no
    * position, and the unknown-word fallbacks store exactly that vector.
    */
   public static final EntityDataAccessor<Vector3f> SIT_LOCATION  = SynchedEntityData.defineId(LupusRex.class, EntityDataSerializers.VECTOR3);
   
   /**
    * TimeUtil converts seconds to ticks, so samples fall between 400 and 780 ticks.
    */
   private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
   @Nullable
   private UUID persistentAngerTarget;
   
   public boolean playingMode;
   /**
    * Together with PLAYFUL, these three flags let a golden apple tame the companion even at high
    * health; they are saved to NBT.
    */
   public boolean learnJump = false;
   public boolean learnRunAround = false;
   public boolean learnDodge = false;
   
   public LupusRex(EntityType<? extends LupusRex> entityType, Level level) {
      super(entityType, level);
      // Sets the experience the vanilla death drop is based on to 30 points.
      this.xpReward = 30;
   }

   @Override
   protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
       // Every accessor above must be defined here before any get or set, or SynchedEntityData
       // throws; the super call registers the horse fields first.
       super.defineSynchedData(pBuilder);
       pBuilder.define(DATA_REMAINING_ANGER_TIME, 0);
       pBuilder.define(RUNNING_AROUND_TARGET, false);
       pBuilder.define(COMMAND, 0);
       pBuilder.define(TARGETING, 0);
       pBuilder.define(STRATEGY, 0);
       pBuilder.define(SIT_LOCATION, new Vector3f());
       pBuilder.define(PLAYFUL, false);
       pBuilder.define(SLEEPING, false);
       pBuilder.define(AGE, 0);
   }
   
   @Override
   protected float getRiddenSpeed(Player player) {
      // Ridden speed is the full MOVEMENT_SPEED attribute, so the randomized or inherited value
      // from generateSpeed decides how fast a rider travels.
      return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
   }
   
   public void addAdditionalSaveData(CompoundTag tag) {
      // Inventory slot 1 is written as "ArmorItem" only when it holds something; SIT_LOCATION and
      // the anger state are not written here.
      super.addAdditionalSaveData(tag);
      if (!this.inventory.getItem(1).isEmpty()) {
    	  tag.put("ArmorItem", this.inventory.getItem(1).save(this.registryAccess()));
      }
      tag.putInt("Command", this.getEntityData().get(COMMAND));
      tag.putInt("Targeting", this.getEntityData().get(TARGETING));
      tag.putInt("Strategy", this.getEntityData().get(STRATEGY));
      tag.putBoolean("Playful", this.getEntityData().get(PLAYFUL));
      tag.putBoolean("Sleeping", this.getEntityData().get(SLEEPING));
      tag.putInt("SyncAge", this.getEntityData().get(AGE));
      tag.putBoolean("LearnJump", this.learnJump);
      tag.putBoolean("LearnRunAround", this.learnRunAround);
      tag.putBoolean("LearnDodge", this.learnDodge);

   }

   public void readAdditionalSaveData(CompoundTag tag) {
      super.readAdditionalSaveData(tag);
      // The stored item is only restored if isArmor accepts it.
      if (tag.contains("ArmorItem", Tag.TAG_COMPOUND)) {
         // A failed decode yields EMPTY, which the following check skips.
         ItemStack itemstack = ItemStack.CODEC.parse(NbtOps.INSTANCE, tag.getCompound("ArmorItem")).result().orElse(ItemStack.EMPTY);
         if (!itemstack.isEmpty() && this.isArmor(itemstack)) {
        	 this.inventory.setItem(1, itemstack);
         }
      }
      // The third argument marks each value dirty even when it equals the current one, so clients
      // receive every loaded field.
      this.getEntityData().set(COMMAND, tag.getInt("Command"), true);
      this.getEntityData().set(TARGETING, tag.getInt("Targeting"), true);
      this.getEntityData().set(STRATEGY, tag.getInt("Strategy"), true);
      this.getEntityData().set(PLAYFUL, tag.getBoolean("Playful"), true);
      this.getEntityData().set(SLEEPING, tag.getBoolean("Sleeping"), true);
      // SIT_LOCATION is not saved, so a loaded companion takes its load position as the sit spot
      // and a staying one guards where it was loaded.
      this.getEntityData().set(SIT_LOCATION, this.position().toVector3f(), true);
      this.getEntityData().set(AGE, tag.getInt("SyncAge"), true);
      // Fires the change callbacks for the loaded fields by hand; TARGETING and STRATEGY are not
      // notified.
      this.onSyncedDataUpdated(COMMAND);
      this.onSyncedDataUpdated(PLAYFUL);
      this.onSyncedDataUpdated(SLEEPING);
      this.onSyncedDataUpdated(SIT_LOCATION);
      this.onSyncedDataUpdated(AGE);
      this.learnJump = tag.getBoolean("LearnJump");
      this.learnRunAround = tag.getBoolean("LearnRunAround");
      this.learnDodge = tag.getBoolean("LearnDodge");
   }

   @Override
   protected void registerGoals()
   {	
	   // Lower priority numbers win when goals conflict. Among target goals, retaliation for the
	   // owner comes first, then retaliation for itself with alerts to others, then the NeutralMob
	   // anger goal, then the anger reset.
	   this.goalSelector.addGoal(0, new WomFloatGoal(this));
	   this.goalSelector.addGoal(3, new RangeBreedGoal(this, 1.0D, 64.0D, LupusRex.class));
	   this.goalSelector.addGoal(4, new RiddableFollowOwnerGoal(this, 1.4D, 25.0F, 5.0F, false));
	   this.goalSelector.addGoal(5, new FollowParentOrNearbyPlayerGoal(this, 1.0D));
	   this.goalSelector.addGoal(6, new WOMWaterAvoidingRandomStrollGoal(this, 0.8D));
	   this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
	   
		this.targetSelector.addGoal(0, new LupusRexOwnerHurtByTargetGoal(this));
		this.targetSelector.addGoal(1, new LupusRexOwnerHurtTargetGoal(this));
		this.targetSelector.addGoal(2, (new WomHurtByTargetGoal(this)).setAlertOthers());
		// isAngryAt matches the persistent anger target that HandleAttackableTarget sets, so this
		// goal turns that choice into an actual attack target.
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal<LivingEntity>(this, LivingEntity.class, 10, true, false, this::isAngryAt));
	    this.targetSelector.addGoal(8, new ResetUniversalAngerTargetGoal<>(this, true));
   }
   
   public int getSyncAge() {
	      // Reads the copy that tick keeps; on a client it changes at most once every 20 ticks
	      // while a baby.
	      return this.getEntityData().get(AGE);
	  }
   
   public boolean isSleeping() {
	      // Replaces the bed-based LivingEntity check with the synced flag; while it is true
	      // ambient sounds stop, mobInteract fails and isOrderedToStay returns true.
	      return this.getEntityData().get(SLEEPING);
	  }
   
   public void setSleeping(boolean sleep) {
	      this.getEntityData().set(SLEEPING, sleep, true);
	  }
   
   public boolean isPlayful() {
	      return this.getEntityData().get(PLAYFUL);
	  }
   
   public boolean isOrderedToFollow() {
	      return this.getEntityData().get(COMMAND) == 3;
	  }
   
   public boolean isOrderedToCome() {
	      return this.getEntityData().get(COMMAND) == 2;
	  }
   
   public int getCommand() {
	      return this.getEntityData().get(COMMAND);
	  }
   
   public int getTargeting() {
	      return this.getEntityData().get(TARGETING);
	  }
   
   public void setTargeting(int target, boolean sync) {
	     // The sync argument is passed as the force flag, so true resends the value even when
	     // unchanged.
	     this.getEntityData().set(TARGETING, target, sync);
	  }
   
   public int getStrategy() {
	      return this.getEntityData().get(STRATEGY);
	  }
   
   public void setStrategy(int strategy, boolean sync) {
	     this.getEntityData().set(STRATEGY, strategy, sync);
	  }
   
   public boolean isOrderedToStay() {
	   LupusRexPatch lupusRexPatch = EpicFightCapabilities.getEntityPatch(this, LupusRexPatch.class);
       // Also reports staying while the patch's current state forbids basic attacks or the
       // sleeping flag is set, so callers treat those moments like a stay order.
       return this.getEntityData().get(COMMAND) == 1 
       || this.getEntityData().get(COMMAND) == 4 
       || this.getEntityData().get(COMMAND) == -1 
       || !lupusRexPatch.getEntityState().canBasicAttack()
       || isSleeping();
   }

   
   public void HandleAttackableTarget(Player player) {
	   // Picks this companion's next target from living entities in a 60-block cube around the
	   // owner, the player itself excluded. Each candidate must pass canAttack, lie within 30
	   // blocks of the anchor (the player, or the sit spot under a stay order), match the
	   // TARGETING category and pass the tag rules; STRATEGY then picks one. The pick becomes
	   // target, last attacker and persistent anger target; with no pick, all of these and the
	   // anger timer are cleared.
	   PlayerPatch<?> playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
       LivingEntity stored_Target = null;
       AABB searchBox = AABB.ofSize(this.getOwner().position(), 60, 60, 60);
       List<Entity> nearbyEntities = this.getOwner().level().getEntities(player, searchBox);
       for (Entity entity : nearbyEntities) {
         if (entity instanceof LivingEntity current_target && current_target != this && canAttack(current_target)) {
           Vec3 anchor = player.getPosition(0.0F);
           boolean validTarget = false;
           boolean untargeted = true;
           if (getCommand() == 1)
              anchor = getOriginalSitPosition(); 
           // Square root of the squared distance, so this keeps candidates closer than 30 blocks,
           // that is squared distance under 900.
           if (!(Mth.sqrt((float)current_target.distanceToSqr(anchor)) < 30.0F))
        	   continue;
           // The sign only marks on-demand mode, so the category comes from the absolute value; 0
           // and 1 both select monsters.
           switch (Math.abs(getTargeting())) {
             case 0:
               validTarget = (current_target.getType().getCategory() == MobCategory.MONSTER);
               break;
             case 1:
               validTarget = (current_target.getType().getCategory() == MobCategory.MONSTER);
               break;
             case 2:
               if (current_target instanceof Mob mob)
                 validTarget = (mob.getTarget() != null && (mob.getTarget().getUUID().equals(getUUID()) || mob.getTarget().getUUID().equals(getOwnerUUID()))); 
               break;
             case 3:
               validTarget = true;
               break;
             default:
               validTarget = false;
               break;
           } 
           if (validTarget) {
             // A negative targeting value means attacking only on demand, through tagged targets
             if (getTargeting() <= 0)
            	 validTarget = false; 
             // Tags read "wom_lupus_target:<suffix>", and the break means only the first matching
             // tag is examined. Suffix "any", placed by the impetus order, is consumed and makes
             // the entity valid even in on-demand mode. Any other suffix is a companion's UUID:
             // the entity keeps its current verdict but counts as already claimed, and the tag is
             // removed when it is this companion's own.
             for (String tag : current_target.getTags()) {
               if (tag.contains("wom_lupus_target")) {
                 if (tag.split(":")[1].equals("any")) {
                   current_target.getTags().remove(tag);
                   validTarget = true;
                 } else {
                   if (tag.split(":")[1].equals(getStringUUID()))
                     current_target.getTags().remove(tag); 
                   untargeted = false;
                 } 
                 break;
               } 
             } 
           }
           if (validTarget)
             if (stored_Target == null && getStrategy() != 0) {
                if (untargeted)
                  current_target.addTag("wom_lupus_target:" + getStringUUID()); 
                stored_Target = current_target;
             } else {
               switch (getStrategy()) {
                 case 0:
                   // Only the entity the owner's Epic Fight patch currently targets is chosen;
                   // with no such entity in range nothing is chosen.
                   if (playerPatch != null && playerPatch.getTarget() != null && 
                     current_target.getUUID() == playerPatch.getTarget().getUUID())
                     stored_Target = current_target; 
                   break;
                 case 1:
                   // Each later valid, unclaimed candidate that is not the owner's target replaces
                   // the stored one, so the last such entity in iteration order wins.
                   if (playerPatch != null && playerPatch.getTarget() != null && 
                     current_target.getUUID() != playerPatch.getTarget().getUUID() && untargeted)
                     stored_Target = current_target; 
                   break;
                 case 2:
                   // Each later unclaimed candidate replaces the stored one with a 50% chance.
                   if ((new Random()).nextBoolean() && untargeted)
                     stored_Target = current_target; 
                   break;
                 case 3:
                   // Keeps the candidate nearest the anchor. Example: candidates 12, 8 and 20
                   // blocks away in that order store 12 first, then 8 replaces it, and 20 does
                   // not.
                   if (Mth.sqrt((float)current_target.distanceToSqr(anchor)) < Mth.sqrt((float)stored_Target.distanceToSqr(anchor)))
                     stored_Target = current_target; 
                   break;
               } 
             }  
         } 
       } 
       if (stored_Target != null) {
         setTarget(stored_Target);
         setLastHurtByMob(stored_Target);
         
         // Setting the persistent anger target lets the NearestAttackableTargetGoal registered
         // with isAngryAt hold on to this choice.
         setPersistentAngerTarget(stored_Target.getUUID());
       } else {
         // With nothing chosen every retaliation and anger link is cleared, so the hurt-by and
         // anger goals have nothing to resume.
         setLastHurtByMob(null);
         setLastHurtMob(null);
         
         setPersistentAngerTarget(null);
         setRemainingPersistentAngerTime(0);
         
         setTarget(null);
       } 
    }
   
   /**
    * Reads a chat message for companion orders; it does not cancel the event. Words before the
    * first "lupus" are dropped, the word after it is a name or an order word, and only the
    * sender's tamed companions within 200 blocks react. Example: "hey lupus rex mane" becomes
    * [lupus, rex, mane]; "rex" is no order word, so "mane" at index 2 is read and an owned
    * companion named "rex" stays.
    */
   public static void HandleChatCommands(ServerChatEvent event) {
	   	String[] allcommands = new String[]{
	   			"vagare", 
	   			"mane", 
	   			"veni",
	   			"sequi",
	   			"impetus",
	   			"custos",
	   			"scopus",
	   			"consilium"
	   	};
	    ArrayList<String> splitedMessage = new ArrayList<>();
	    for (String substring : event.getRawText().split(" "))
	      splitedMessage.add(substring.toLowerCase()); 
	    while (splitedMessage.size() > 0 && !(splitedMessage.get(0).toLowerCase()).equals("lupus"))
	      splitedMessage.remove(0); 
	    if (splitedMessage.size() < 2 || !(splitedMessage.get(0).toLowerCase()).equals("lupus"))
	    	return; 
	    Player player = event.getPlayer();
	    // The cube reaches 200 blocks each way; the distance check below narrows it to a sphere of
	    // radius 200.
	    AABB box = AABB.ofSize(event.getPlayer().position(), 400, 400, 400); 
	    List<LupusRex> list = event.getPlayer().level().getEntitiesOfClass(LupusRex.class, box);
	    for (LupusRex lupus : list) {
	      if (lupus.distanceTo(player) < 200) {
	        boolean targetedCommand = true;
	        boolean validTargetedCommand = false; 
	        // Decides whether the second word is a name or an order word. If it matches no order
	        // word, it is treated as a name and the order is read from index 2 (if any), as in "lupus rex
	        // mane". A companion whose custom name is itself an order word is also addressed by
	        // name, but only when a third word follows.
	        for (String command : allcommands) {
	          if ((splitedMessage.get(1)).equals(command)) 
	        	  targetedCommand = false; 
	          if (lupus.hasCustomName() && command.equals(lupus.getCustomName().getString()) && splitedMessage.size() >= 3)
	        	  targetedCommand = true; 
	        } 
	        // Example: in "lupus sequi" the second word is an order word, so targetedCommand is
	        // false and index 1 is read; a name-addressed message of only two words also reads
	        // index 1.
	        int command_index = targetedCommand && splitedMessage.size() > 2 ? 2 : 1;
	        // Only the sender's tamed companions respond. A name-addressed order must match the
	        // custom name; an unnamed companion takes the else branch and obeys it too, as does
	        // every companion when the order is not addressed by name.
	        if (lupus.isTamed() && lupus.getOwnerUUID().equals(player.getUUID()))
	          if (targetedCommand && lupus.hasCustomName()) {
	            if ((splitedMessage.get(1)).equals(lupus.getCustomName().getString()))
	              validTargetedCommand = true; 
	          } else {
	        	  validTargetedCommand = true;
	          }  
	        if (validTargetedCommand) {
	          // After a movement word, one following word may set combat options through
	          // handleCombination without the unknown-word fallback; when the first word is not a
	          // movement word, handleCombination handles it instead, with the fallback and no
	          // second pass.
	          boolean combination = true;
	          switch (splitedMessage.get(command_index).toLowerCase()) {
	            case "vagare":
	              lupus.getEntityData().set(COMMAND, 0, true);
	              break;
	            case "mane":
	            	lupus.getEntityData().set(COMMAND, 1, true);
	            	// The sit spot is the current position, and the anger and target resets make
	            	// the companion stop fighting when told to stay.
	            	lupus.getEntityData().set(SIT_LOCATION, lupus.getPosition(0.0F).toVector3f());
	            	lupus.setLastHurtByMob(null); 
	            	lupus.setLastHurtMob(null); 
	            	lupus.setPersistentAngerTarget(null); 
	            	lupus.setRemainingPersistentAngerTime(0); 
	            	lupus.setTarget(null);
              	break;
	            case "veni":
	              AABB searchBox = AABB.ofSize(event.getPlayer().position(), 200, 200, 200);
	              List<Entity> nearbyEntities = event.getPlayer().level().getEntities(player, searchBox);
	              // Clears the first companion tag from every living entity within 100 blocks of
	              // the sender, claimed or not, so no companion resumes a tagged fight.
	              for (Entity entity : nearbyEntities) {
	                if (!(entity instanceof LivingEntity livingentity) || !(livingentity.distanceTo(player) < 100.0F))
						continue; 
	                Iterator<String> iterator = livingentity.getTags().iterator();
                  // Only the first matching tag per entity is removed; the break ends the loop
                  // right after the removal.
                  while (iterator.hasNext()) {
                    String tag = iterator.next();
                    if (tag.contains("wom_lupus_target")) {
                      livingentity.getTags().remove(tag);
                      break;
                  }} 
	              }
	              // Switches to on-demand mode while keeping the category: 2 becomes -2, -3 stays
	              // -3 and 0 stays 0.
	              lupus.setTargeting(-Math.abs(lupus.getTargeting()), true);
	              // While COMMAND is 2, getTarget drops any target on every call, and tick returns
	              // the companion to roaming once it is within 3 blocks of the owner.
	              lupus.getEntityData().set(COMMAND, 2, true);
	              lupus.setLastHurtByMob(null); 
	              lupus.setLastHurtMob(null); 
	              lupus.setPersistentAngerTarget(null); 
	              lupus.setRemainingPersistentAngerTime(0); 
	              lupus.setTarget(null);
              	break;
            case "sequi":
            	lupus.getEntityData().set(COMMAND, 3, true);
          		break;
            default:
              handleCombination(player, lupus, splitedMessage, command_index, true);
              combination = false;
              break; 
            } 
	          // Example: "lupus mane custos omnis" sets stay at index 1, then handles "custos" at
	          // index 2; handleCustos reads "omnis" at index 3, so TARGETING ends at 3, defending
	          // against anything alive.
	          if (combination && splitedMessage.size() > command_index + 1)
	        	  handleCombination(player, lupus, splitedMessage, command_index + 1, false); 
	          // No bark while COMMAND is 4, the value the unknown-word fallbacks set; a companion
	          // without a patch does not bark either.
	          if (lupus.getEntityData().get(COMMAND) != 4) {
	        	  LupusRexPatch lupusRexPatch = EpicFightCapabilities.getEntityPatch(lupus, LupusRexPatch.class);
	        		 if(lupusRexPatch != null) 
	        			 lupusRexPatch.playAnimationSynchronized(AnimsLupus.LUPUS_REX_BARK, 0.1F);
	          }
	        				          
	          // A name-addressed order stops at the first companion it reached; one not addressed
	          // by name goes on to every owned companion in range.
	          if (targetedCommand)
	            return; 
	        } 
	      } 
	    } 
   }

   /**
    * Applies a combat word at command_index: impetus and custos take up to two option words after
    * them, scopus and consilium one. Babies ignore all combat words, including the fallback.
    * handle_default is true only when the word is the order itself, so an unknown first word marks
    * the companion confused (COMMAND 4) and clears its sit spot, while an unknown trailing word is
    * ignored.
    */
   public static void handleCombination(Player player, LupusRex lupus, ArrayList<String> splitedMessage, int command_index, boolean handle_default) {
	   if(lupus.isBaby())
		   return;
		   	
       switch (splitedMessage.get(command_index).toLowerCase()) {
         case "impetus":
           handleImpetus(player, lupus, splitedMessage, command_index);
           
           break;
         case "custos":
           handleCustos(lupus, splitedMessage, command_index);
           
           break;
         case "scopus":
           if (splitedMessage.size() > command_index + 1)
             handleScopus(lupus, splitedMessage, command_index + 1, true);
           
           break;
         case "consilium":
           if (splitedMessage.size() > command_index + 1)
             handleConsilium(lupus, splitedMessage, command_index + 1, true);
           
           break;
         default:
           if (handle_default) {
         	  lupus.getEntityData().set(COMMAND, 4, true); 
        	  lupus.getEntityData().set(SIT_LOCATION, new Vector3f());
           }
        	  break;
       } 
   }
   
   
   /**
    * Marks attack targets: each living entity within 30 blocks of the player, other than the
    * player, gets a "wom_lupus_target:any" tag unless it already carries a companion tag or is
    * ownable with an owner other than the player, ownables without an owner included. The first
    * companion whose HandleAttackableTarget accepts such an entity consumes the tag. Up to two
    * following words are tried as both scopus and consilium words, each handler ignoring words it
    * does not know, and TARGETING ends at zero or below.
    */
   public static void handleImpetus(Player player, LupusRex lupus, ArrayList<String> splitedMessage, int command_index) {
	      boolean targeted = false;
	      AABB searchBox = AABB.ofSize(player.position(), 60, 60, 60);
	      List<Entity> nearbyEntities = player.level().getEntities(player, searchBox);
	      for (Entity entity : nearbyEntities) {
	        if (entity instanceof LivingEntity livingentity && livingentity.distanceTo(player) < 30.0F) {
	          targeted = false;
	          for (String tag : livingentity.getTags()) {
	            if (tag.contains("wom_lupus_target")) {
	              targeted = true;
	              break;
	            } 
	          } 
	          if (entity instanceof OwnableEntity && !player.getUUID().equals(((OwnableEntity)entity).getOwnerUUID()))
	            targeted = true; 
	          if (!targeted)
	        	  livingentity.addTag("wom_lupus_target:any"); 
	        } 
	      } 
	      // Example: "lupus impetus minax proxi" with TARGETING 1 sets it to 2 through
	      // handleScopus and STRATEGY to 3 through handleConsilium, then turns TARGETING into -2
	      // below.
	      if (splitedMessage.size() > command_index + 1) {
	        handleScopus(lupus, splitedMessage, command_index + 1, false);
	        handleConsilium(lupus, splitedMessage, command_index + 1, false);
	      } 
	      if (splitedMessage.size() > command_index + 2) {
	        handleScopus(lupus, splitedMessage, command_index + 2, false);
	        handleConsilium(lupus, splitedMessage, command_index + 2, false);
	      } 
	      lupus.setTargeting(-Math.abs(lupus.getTargeting()), true);
	   }

   /**
    * Same option parsing as impetus, but places no tags and ends in defend mode: TARGETING becomes
    * its absolute value, so -3 turns into 3.
    */
   public static void handleCustos(LupusRex lupus, ArrayList<String> splitedMessage, int command_index) {
	      if (splitedMessage.size() > command_index + 1) {
	        handleScopus(lupus, splitedMessage, command_index + 1, false);
	        handleConsilium(lupus, splitedMessage, command_index + 1, false);
	      } 
	      if (splitedMessage.size() > command_index + 2) {
	        handleScopus(lupus, splitedMessage, command_index + 2, false);
	        handleConsilium(lupus, splitedMessage, command_index + 2, false);
	      } 
	      lupus.setTargeting(Math.abs(lupus.getTargeting()), true);
   }
   
   public static void handleScopus(LupusRex lupus, ArrayList<String> splitedMessage, int command_index, boolean handle_default) {
	      // Sets the category while keeping the current mode; zero counts as attack mode, so from
	      // 0 "hostilis" gives -1 and from 2 "omnis" gives 3. Impetus and custos then override the
	      // sign, while a standalone scopus order keeps it.
	      boolean attacking = (lupus.getTargeting() <= 0);
	      switch (splitedMessage.get(command_index).toLowerCase()) {
	        case "hostilis":
	          lupus.setTargeting(attacking ? -1 : 1, true);
	          break;
	        case "minax":
	          lupus.setTargeting(attacking ? -2 : 2, true);
	          break;
	        case "omnis":
	          lupus.setTargeting(attacking ? -3 : 3, true);
	          break;
	        default:
	          if (handle_default) {
	        	  lupus.getEntityData().set(COMMAND, 4, true); 
	        	  lupus.getEntityData().set(SIT_LOCATION, new Vector3f());
	          }
	        	  break;
	      } 
	   }

   public static void handleConsilium(LupusRex lupus, ArrayList<String> splitedMessage, int command_index, boolean handle_default) {
	      // Maps a strategy word to STRATEGY 0 to 3 in the order HandleAttackableTarget uses;
	      // other words only act through the handle_default fallback.
	      switch (splitedMessage.get(command_index).toLowerCase()) {
	        case "idem":
	          lupus.setStrategy(0, true);
	          break;
	        case "alius":
	          lupus.setStrategy(1, true);
	          break;
	        case "vario":
	          lupus.setStrategy(2, true);
	          break;
	        case "proxi":
	          lupus.setStrategy(3, true);
	          break;
	        default:
	          if (handle_default) {
	        	  lupus.getEntityData().set(COMMAND, 4, true); 
	        	  lupus.getEntityData().set(SIT_LOCATION, new Vector3f());
	          }
	        	  break;
	      } 
   }

   
   public boolean isTurningLock() {
	      // tick uses this to freeze body turning during the patch's turning-locked states; false
	      // when no patch is attached.
	      LupusRexPatch patch = EpicFightCapabilities.getEntityPatch(this, LupusRexPatch.class);
	      if(patch != null)
	    	  return patch.getEntityState().turningLocked();
	      else return false;
	  }
   
   public boolean isMovementLock() {
	      // Reports the patch's movement lock; false when no patch is attached.
	      LupusRexPatch patch = EpicFightCapabilities.getEntityPatch(this, LupusRexPatch.class);
	      if(patch != null)
		      return patch.getEntityState().movementLocked();
	      else return false;
	  }
   
   public boolean isWet() {
	      // True while the patch's ShakeWaterOffCountDown is above zero; false without a patch.
	      LupusRexPatch patch = EpicFightCapabilities.getEntityPatch(this, LupusRexPatch.class);
	      if(patch != null)
	    	  return patch.ShakeWaterOffCountDown > 0;
	      else return false;
	  }
	  
   
   public Vec3 getOriginalSitPosition(){
	   	// Returns the stored stay position, or null when SIT_LOCATION is the zero vector;
	   	// HandleAttackableTarget uses it as the distance anchor under a stay order.
	   	if(this.getEntityData().get(SIT_LOCATION).x == 0 &&
	   		this.getEntityData().get(SIT_LOCATION).y == 0 &&
	   		this.getEntityData().get(SIT_LOCATION).z == 0)
	   		return null;
	   	else
	   		return new Vec3(this.getEntityData().get(SIT_LOCATION));
	   }
   
   protected boolean canPerformRearing() {
      // Turns off the horse base's rearing.
      return false;
   }

   public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
      // Target rules in the style of a tame wolf: creepers and ghasts are never wanted, wolves
      // only when wild or owned by someone other than owner, players only when the owner may harm
      // them, and tamed horses and tame TamableAnimals never; everything else is wanted.
      if (!(target instanceof Creeper) && !(target instanceof Ghast)) {
    	  if (target instanceof Wolf) {
    		  Wolf wolf = (Wolf)target;
    		  return !wolf.isTame() || wolf.getOwner() != owner; 
          }
    	  
          if (target instanceof Player && owner instanceof Player && !((Player)owner).canHarmPlayer((Player)target))
             return false;
          if (target instanceof AbstractHorse && ((AbstractHorse)target).isTamed())
             return false;
          
          return !(target instanceof TamableAnimal) || !((TamableAnimal)target).isTame();
          
      } else 
         return false;
   }
   
   public boolean canAttack(LivingEntity target) {
       // Two tamed companions never attack each other, whoever their owners are; every other case
       // goes to the vanilla rules.
       if (target instanceof LupusRex lupus) 
    	   if(lupus.isTamed() && this.isTamed())
    		   return false;
       return super.canAttack(target);
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Base attributes; health, speed, jump strength and attack damage are overwritten per spawn
      // by randomizeAttributes, and ATTACK_DAMAGE is registered here with its default. The follow
      // range of 2048 sets how far goals that read this attribute search for targets.
      return Mob.createMobAttributes()
    		  .add(Attributes.JUMP_STRENGTH)
    		  .add(Attributes.MAX_HEALTH, 100.0D)
    		  .add(Attributes.MOVEMENT_SPEED, 0.45F)
    		  .add(Attributes.ARMOR, 30.0F)
    		  .add(Attributes.ARMOR_TOUGHNESS, 15.0F)
    		  .add(Attributes.ATTACK_DAMAGE)
    		  .add(Attributes.FOLLOW_RANGE, 2048.0D)
    		  .add(NeoForgeMod.SWIM_SPEED,4.0D)
    		  .add(EpicFightAttributes.MAX_STRIKES,8.0F)
    		  .add(EpicFightAttributes.IMPACT, 6.0D);
   }

  	protected void randomizeAttributes(RandomSource random) {
      // Called by the horse base on spawn to roll each stat; the generators take the random source
      // as a supplier so setOffspringAttributes can reuse them with fixed values to get each
      // range's ends.
      this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(generateMaxHealth(random::nextInt));
      this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(generateSpeed(random::nextDouble));
      this.getAttribute(Attributes.JUMP_STRENGTH).setBaseValue(generateJumpStrength(random::nextDouble));
      this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(generateAttackDamage(random::nextDouble));
  	}
  	
    protected static float generateAttackDamage(DoubleSupplier supplier) {
        // Sum of three uniform draws: 7.0 to 13.9, clustered around 10.45.
        return 7.0F + (float)supplier.getAsDouble() * 2.3F + (float)supplier.getAsDouble() * 2.3F + (float)supplier.getAsDouble() * 2.3F;
     }
  	
  	protected static float generateMaxHealth(IntUnaryOperator operator) {
    	      // Two draws of nextInt(15), each 0 to 14: health 70 to 98, most often near 84.
    	      return 70.0F + operator.applyAsInt(15) + operator.applyAsInt(15);
    	   }
  	
  	protected static double generateJumpStrength(DoubleSupplier supplier) {
    	      // Three draws give 0.6 to 1.2, clustered around 0.9.
    	      return 0.6F + supplier.getAsDouble() * 0.2D + supplier.getAsDouble() * 0.2D + supplier.getAsDouble() * 0.2D;
    	   }
  	
    protected static double generateSpeed(DoubleSupplier supplier) {
        // (0.95 plus 0 to 0.9) times 0.25 gives 0.2375 to 0.4625 with mean 0.35; this replaces the
        // 0.45 registered in createAttributes.
        return (0.95F + supplier.getAsDouble() * 0.3D + supplier.getAsDouble() * 0.3D + supplier.getAsDouble() * 0.3D) * 0.25F;

     }
	
	@Override
	public LivingEntity getTarget() {
		// Every read of the target during a come order also drops the target and anger, so any
		// goal asking for the target sees null until the order ends.
		if (this.isOrderedToCome()) {
			this.forgetCurrentTargetAndRefreshUniversalAnger();
			this.setTarget(null);
		}
		return super.getTarget();
	}
	
	public void tick() { 
		super.tick(); 
		
		// Searches for a new target only when the owner is a player and there is no living target;
		// that search runs on each such tick.
		if (this.getOwner() != null && this.getOwner() instanceof Player player && (this.getTarget() == null || this.getTarget().isDeadOrDying())) 
	         this.HandleAttackableTarget(player);
	    // Server only, once every 20 ticks while a baby.
	    if(this.isBaby() && !this.level().isClientSide() && this.age % 20 == 0)
		     this.getEntityData().set(AGE, this.age, true);
		
		// Setting the body yaw back to last tick's value undoes any body turn made this tick.
		if(this.isTurningLock())
	    	  this.yBodyRot = this.yBodyRotO;
		
		// nextFloat(0, 100) is always below 100, so an adult emits one WAX_OFF particle every
		// server tick and a baby on about half the ticks, spread over most of its hitbox.
		if(!level().isClientSide() && (new Random()).nextFloat(0.0F, 100.0F) < (this.isBaby() ? 50.0F : 100.0F)) {
			((ServerLevel)this.level()).sendParticles(
	                ParticleTypes.WAX_OFF, this.getX(), this.getY(), this.getZ(), 
	                1,
	                this.getBbWidth() * 0.55D, this.getBbHeight() * 0.75D, this.getBbWidth() * 0.55D, 
	                0.0D);
		}
		
		// Drops a target that is a companion of the same owner.
		if(this.getOwner() != null && this.getTarget() instanceof LupusRex lupus && this.getOwner().equals(lupus.getOwner()))
			this.forgetCurrentTargetAndRefreshUniversalAnger();
   
         
      // 9 is 3 squared: within 3 blocks of the owner the come order ends and the companion roams
      // with COMMAND 0.
      if (this.isOrderedToCome() && this.getOwner() != null && this.distanceToSqr(this.getOwner()) < 9.0D) 
         this.getEntityData().set(COMMAND, 0); 
	}
	public boolean canEatGrass() {
		// Disables the horse base's grass eating.
		return false;
	}
	
    public ItemStack getArmor() {
        // Armor is kept in the chest equipment slot.
        return this.getItemBySlot(EquipmentSlot.CHEST);
     }
    
    private void setArmor(ItemStack armor) {
        this.setItemSlot(EquipmentSlot.CHEST, armor);
        // A zero drop chance keeps the death equipment drop from dropping this slot.
        this.setDropChance(EquipmentSlot.CHEST, 0.0F);
     }

     private void setArmorEquipment(ItemStack armor) {
        this.setArmor(armor);
        // Only the server changes the ARMOR attribute, and the old modifier is removed first
        // whatever the new item is.
        if (!this.level().isClientSide()) {
           this.getAttribute(Attributes.ARMOR).removeModifier(ARMOR_MODIFIER);
           if (this.isArmor(armor)) {
              int armorBonus = 0;
              if (armorBonus != 0) {
                 this.getAttribute(Attributes.ARMOR).addTransientModifier(new AttributeModifier(ARMOR_MODIFIER, armorBonus, AttributeModifier.Operation.ADD_VALUE));
              }
           }
        }

     }
     
     public void containerChanged(Container container) {
    	 // Compares the chest item before and after the base class handles the change; the sound
    	 // is skipped during the first 20 ticks, and the comparison is by reference, so a replaced
    	 // stack object counts as a change.
    	 ItemStack oldArmor = this.getArmor();
        super.containerChanged(container);
        ItemStack newArmor = this.getArmor();
        if (this.tickCount > 20 && this.isArmor(newArmor) && oldArmor != newArmor) {
           this.playSound(SoundEvents.HORSE_ARMOR, 0.5F, 1.0F);
        }
     }

     protected void playGallopSound(SoundType soundType) {
        // Plays a quiet gallop and, one time in ten, the wolf ambient sound.
        this.playSound(SoundEvents.HORSE_GALLOP, soundType.getVolume() * 0.15F, 1.6F);
        if (this.random.nextInt(10) == 0) {
           this.playSound(SoundEvents.WOLF_AMBIENT, soundType.getVolume() * 0.6F, soundType.getPitch());
        }

        ItemStack itemstack = this.inventory.getItem(1);
        if (this.isArmor(itemstack)) {
        }

     }
     
     /**
      * Returns the sound this mob makes while it's alive.
      */
     protected SoundEvent getAmbientSound() {
    	// No ambient sound while sleeping and a growl while holding a target; otherwise one time
    	// in three a whine (tamed and below 10 health) or a pant, and else the wolf ambient sound.
    	if(this.isSleeping())
    		return null;
        if (this.getTarget() != null) 
           return SoundEvents.WOLF_GROWL; 
        if (this.random.nextInt(3) == 0) 
           return this.isTamed() && this.getHealth() < 10.0F ? SoundEvents.WOLF_WHINE : SoundEvents.WOLF_PANT; 
        return SoundEvents.WOLF_AMBIENT; 
     }

     /**
      * Returns the sound this mob makes when it dies.
      */
     protected SoundEvent getDeathSound() {
        return SoundEvents.WOLF_DEATH;
     }

     /**
      * Returns the sound this mob makes while eating.
      */
     @Nullable
     protected SoundEvent getEatingSound() {
        return SoundEvents.GENERIC_EAT;
     }

     protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.WOLF_HURT;
     }

     protected SoundEvent getAngrySound() {
        return SoundEvents.WOLF_GROWL;
     }

     protected void playJumpSound() {
        this.playSound(SoundEvents.WOLF_STEP, 0.4F, 0.5F);
     }

     public float getVoicePitch() {
    	 // (nextFloat - nextFloat) lies between -1 and 1 and is scaled to plus or minus 0.2:
    	 // babies get 1.5 to 1.9, adults 0.6 to 1.0.
    	 return this.isBaby() ? (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.7F : (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.8F;
     }
     
     protected void playStepSound(BlockPos pos, BlockState state) {
        // Steps in liquids are silent and a snow layer above supplies its own sound. While ridden
        // and able to gallop, the first five steps play soft steps, then every third step gallops:
        // counts 6, 9 and 12 gallop while 7 and 8 are silent.
        if (!(state.getBlock() instanceof LiquidBlock)) {
           BlockState blockstate = this.level().getBlockState(pos.above());
           SoundType soundtype = state.getSoundType(this.level(), pos, this);
           if (blockstate.is(Blocks.SNOW)) {
              soundtype = blockstate.getSoundType(this.level(), pos, this);
           }

           if (this.isVehicle() && this.canGallop) {
              ++this.gallopSoundCounter;
              if (this.gallopSoundCounter > 5 && this.gallopSoundCounter % 3 == 0) {
                 this.playGallopSound(soundtype);
              } else if (this.gallopSoundCounter <= 5) {
            	  this.playSound(SoundEvents.WOLF_STEP, soundtype.getVolume() * 0.15F, 0.5F);
              }
           } else {
        	   this.playSound(SoundEvents.WOLF_STEP, soundtype.getVolume() * 0.15F, 0.5F);
           }
        }

     }
     
     public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource damageSource) {
        // A thud above one block; damage from calculateFallDamage hits the companion and every
        // passenger, indirect ones included.
        if (fallDistance > 1.0F) {
           this.playSound(SoundEvents.WOLF_STEP, 0.4F, 0.5F);
        }

        int damage = this.calculateFallDamage(fallDistance, multiplier);
        if (damage <= 0) {
           return false;
        } else {
           this.hurt(damageSource, damage);
           if (this.isVehicle()) {
              for(Entity entity : this.getIndirectPassengers()) {
                 entity.hurt(damageSource, damage);
              }
           }

           this.playBlockFallSound();
           return true;
        }
     }

     protected int calculateFallDamage(float fallDistance, float multiplier) {
        // Example with multiplier 1: 25 blocks gives ceil(-0.5) = 0, 35 blocks ceil(0.5) = 1 and
        // 50 blocks 2, so short falls never hurt.
        return Mth.ceil((fallDistance * 0.1F - 3.0F) * multiplier);
     }

     /**
      * Applies one food item. A golden apple heals 20, ages a baby 240 seconds, adds 10 temper and
      * drops the current target; it tames an untamed companion below 30% health, or a playful one
      * that learned all three tricks, and otherwise puts a server-side adult not yet in love into
      * love mode. Other food heals 4, ages 60 seconds and adds 3 temper.
      */
     protected boolean handleEating(Player player, ItemStack itemstack) {
         boolean accepted = false;
         float healAmount = 0.0F;
         int ageUpSeconds = 0;
         int temper = 0;
         
         if (itemstack.is(Items.ENCHANTED_GOLDEN_APPLE)) {
        	 healAmount = 20.0F;
             ageUpSeconds = 240;
             temper = 10;
             
             this.forgetCurrentTargetAndRefreshUniversalAnger();
        	 if((this.getHealth() < this.getMaxHealth() * 0.3F || 
        			 this.isPlayful() && this.learnJump && this.learnRunAround && this.learnDodge) && 
        			 !this.isTamed()) {
            	 // -1 counts as staying in isOrderedToStay, so a freshly tamed companion holds
            	 // still.
            	 this.getEntityData().set(COMMAND, -1);
            	 this.tameWithName(player);
        	 }
        	 else if (!this.level().isClientSide() && getAge() == 0 && !this.isInLove()) {
                accepted = true;
                this.setInLove(player);
             }
         }
         else {
         	 healAmount = 4.0F;
             ageUpSeconds = 60;
             temper = 3;  
             // A target equal to the feeding player is cleared.
             if(this.getTarget() == player)
            	 this.setTarget(null); 
         }

         if (this.getHealth() < this.getMaxHealth() && healAmount > 0.0F) {
            this.heal(healAmount);
         }

         // accepted is true from here on, so every call ends by playing the eating effects and
         // returning true.
         accepted = true;
         // ageUp takes seconds and runs only on the server.
         if (this.isBaby() && ageUpSeconds > 0) {
            this.level().addParticle(ParticleTypes.HAPPY_VILLAGER, this.getRandomX(1.0D), this.getRandomY() + 0.5D, this.getRandomZ(1.0D), 0.0D, 0.0D, 0.0D);
            if (!this.level().isClientSide()) {
               this.ageUp(ageUpSeconds);
            }

            accepted = true;
         }

         // Temper rises only while below the maximum, and only the server applies it.
         if (temper > 0 && (accepted || !this.isTamed()) && this.getTemper() < this.getMaxTemper()) {
            accepted = true;
            if (!this.level().isClientSide()) {
               this.modifyTemper(temper);
            }
         }

         if (accepted) {
            this.eating();
            this.gameEvent(GameEvent.EAT);
         }

         return accepted;
      }

      public boolean isFood(ItemStack stack) {
         return LUPUS_FOOD_ITEMS.test(stack);
      }
      
      private void eating() {
          // Opens the mouth and, unless silenced, plays the eating sound with pitch 0.4 to 0.8.
          this.openMouth();
          if (!this.isSilent()) {
             SoundEvent soundevent = this.getEatingSound();
             if (soundevent != null) {
                this.level().playSound((Player)null, this.getX(), this.getY(), this.getZ(), soundevent, this.getSoundSource(), 1.0F, 0.6F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);
             }
          }

       }
   
     private void openMouth() {
         if (!this.level().isClientSide()) {
            this.setFlag(64, true);
         }

      }
     
     /**
      * Handles a right-click, checked in order: sleeping refuses; a baby with COMMAND -2 and an
      * empty hand goes back to roaming; a tamed, unridden companion clicked with a sword, digging
      * tool or stick cycles its order; food is eaten with animations; the owner otherwise calls it
      * to follow and clears its anger; and crouching empty-handed near a tamed one pets it and
      * prints its orders.
      */
     public InteractionResult mobInteract(Player player, InteractionHand hand) {
    	 boolean tamedSneaking = this.isTamed() && player.isSecondaryUseActive();
    	 LupusRexPatch lupusRexPatch = EpicFightCapabilities.getEntityPatch(this, LupusRexPatch.class);
    	 ItemStack heldItem = player.getItemInHand(InteractionHand.MAIN_HAND);
    	 if(this.isSleeping())
    		 return InteractionResult.FAIL; 
    	 if(this.getEntityData().get(COMMAND) == -2 && heldItem.isEmpty() && this.isBaby()) {
    		 this.getEntityData().set(COMMAND, 0); 
    		 return InteractionResult.sidedSuccess(this.level().isClientSide()); 
    	}
    	 // Cycle: staying goes to come (2), following goes to stay at the current spot (1),
    	 // anything else to follow (3); from follow, three clicks give stay, come, follow.
    	 if(!this.isVehicle() && this.isTamed() && (heldItem.getItem() instanceof SwordItem || heldItem.getItem() instanceof DiggerItem || heldItem.getItem() == Items.STICK)) {
    		 if(this.isOrderedToStay()) 
  				 this.getEntityData().set(COMMAND, 2, true);
    		 else if(this.isOrderedToFollow()){
  				 this.getEntityData().set(COMMAND, 1, true); 
  				 this.getEntityData().set(SIT_LOCATION, this.getPosition(0.0F).toVector3f(), true);
    		 }
    		 else
    			 this.getEntityData().set(COMMAND, 3, true);
    		 return InteractionResult.sidedSuccess(this.level().isClientSide()); 
    	 }
    	 
         else if (!this.isVehicle() && !tamedSneaking) {
        	 // Only reached unridden and not with a sneaking player on a tamed companion; a held
        	 // item that is not food refuses an untamed companion, while tamed ones fall through.
        	 if (!heldItem.isEmpty()) 
        		 if (this.isFood(heldItem)) { 	
        			    // Same taming test as handleEating; the oath animation plays only for a
        			    // golden apple, on the server.
        			    if((this.getHealth() < this.getMaxHealth() * 0.3F || 
               			   this.isPlayful() && this.learnJump && this.learnRunAround && this.learnDodge) && 
               			   !this.isTamed()) {
        			   this.getNavigation().stop();
        			   this.getLookControl().setLookAt(player);
        			   lupusRexPatch.rotateTo(player, 360.0F, true);
        			   if(lupusRexPatch != null && !lupusRexPatch.isLogicalClient() && heldItem.is(Items.ENCHANTED_GOLDEN_APPLE))
        				   lupusRexPatch.playAnimationSynchronized(AnimsLupus.LUPUS_REX_OATH, 0.0F);
        		    	}
        			    
        			    else {
        			    	
    			            this.getNavigation().stop();
    			            this.getLookControl().setLookAt(player);
    			            lupusRexPatch.rotateTo(player, 360.0F, true);
                		     if(lupusRexPatch != null && !lupusRexPatch.isLogicalClient())
                		    	 if(!lupusRexPatch.getServerAnimator().animationPlayer.getAnimation().equals(AnimsLupus.LUPUS_REX_EAT)) {
                	 		    	   float transitionTime = 0.0F;
                	 		    	   // A 0.3 transition is used when not idle, none from idle.
                	 		    	   if(lupusRexPatch.getCurrentLivingMotion() != LivingMotions.IDLE)
                	 		    		   transitionTime = 0.3F;
                	 		    	   lupusRexPatch.playAnimationSynchronized(AnimsLupus.LUPUS_REX_EAT, transitionTime);
                	 		    	   
                	 		    	  }
        			    }
        		    
                		 // fedFood from the horse base runs handleEating above.
                		 return this.fedFood(player, heldItem);
                 
        		 
        		 }
             
              
        		 else if(!this.isTamed())
        			 return InteractionResult.FAIL; 
        	 // For the owner, a staying companion switches to follow, and all anger and targets
        	 // are cleared before the sneak and petting checks.
        	 if (this.isTamed() && this.getOwnerUUID() != null && this.getOwnerUUID().equals(player.getUUID())) {
               if(this.isOrderedToStay()) 
   				 this.getEntityData().set(COMMAND, 3, true);  
                  
    		     this.setLastHurtByMob(null); 
    		     this.setLastHurtMob(null); 
    		     this.setPersistentAngerTarget(null); 
    		     this.setRemainingPersistentAngerTime(0); 
    		     this.setTarget(null);
                  
               if (player.isCrouching())
            	   return InteractionResult.sidedSuccess(this.level().isClientSide()); 
               
           	   ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
                // While the player's petting animation plays on the server, the click is consumed
                // instead of reaching the horse base.
                if (player.isCrouching() || serverPlayerPatch != null && !lupusRexPatch.isLogicalClient() && serverPlayerPatch.getServerAnimator().animationPlayer.getAnimation().equals(WOMAnimations.BIPED_PET_LUPUS)) 
                	return InteractionResult.sidedSuccess(this.level().isClientSide()); 
               return super.mobInteract(player, hand); 
             } 
              
           // Other players, and untamed companions clicked empty-handed, get a success with no
           // effect.
           return InteractionResult.sidedSuccess(this.level().isClientSide());
           
         } 
          
         else if (this.isTamed()) {
         	   // Reached when the companion is tamed and either ridden or clicked by a sneaking
         	   // player.
         	   ServerPlayerPatch serverPlayerPatch = EpicFightCapabilities.getEntityPatch(player, ServerPlayerPatch.class);
             if (player.isCrouching() && this.distanceTo(player) < 4.0F && heldItem.isEmpty()) {
      	           // The server-side work needs both patches; on the client this branch still
      	           // returns success below.
      	           if (lupusRexPatch != null && !lupusRexPatch.isLogicalClient() && serverPlayerPatch != null) {
      	        	      this.getNavigation().stop();
      			       this.getLookControl().setLookAt(player);
      			   	   lupusRexPatch.rotateTo(player, 360.0F, true);
      	        	   // Babies get no petting animations but still get the message.
      	        	   if(!this.isBaby()) {
      	        		    lupusRexPatch.playAnimationSynchronized(AnimsLupus.LUPUS_REX_PET, 0.0F);
      	                  serverPlayerPatch.rotateTo(this, 360.0F, true);
      	        		    serverPlayerPatch.playAnimationSynchronized(WOMAnimations.BIPED_PET_LUPUS, 0.0F);
      	        	   } 	    	
      	               
      	                
      	            	 // Example: a companion named rex with COMMAND 1, TARGETING -2 and
      	            	 // STRATEGY 3 reports " Your companion named rex is ordered to stay. He
      	            	 // will attack threatening foes on demand and, will mainly choose the
      	            	 // closest target from his position.", with a line break before "He".
      	            	 String messageBuilder = " Your ";
      	                 if (this.hasCustomName())
      	                   messageBuilder = messageBuilder + "companion named " + this.getCustomName().getString(); 
      	                 else
      	                   messageBuilder = messageBuilder + "unnamed companion"; 
      	                 messageBuilder = messageBuilder + " is ";
      	                 switch (this.getCommand()) {
      	                   case 0:
      	                     messageBuilder = messageBuilder + "ordered to roam.";
      	                     
      	                     break;
      	                   case 1:
      	                     messageBuilder = messageBuilder + "ordered to stay.";
      	                     
      	                     break;
      	                   case 2:
      	                     messageBuilder = messageBuilder + "ordered to come.";
      	                     
      	                     break;
      	                   case 3:
      	                     messageBuilder = messageBuilder + "ordered to follow.";
      	                     
      	                     break;
      	                   default:
      	                     messageBuilder = messageBuilder + "confused on your order.";
      	                     break;
      	                 } 
      	                 // Babies only report the order, since combat words never reach them.
      	                 if (!this.isBaby()) {
      	                   messageBuilder = messageBuilder + "\n He will ";
      	                   if (this.getTargeting() < 0) {
      	                     messageBuilder = messageBuilder + "attack ";
      	                   } else {
      	                     messageBuilder = messageBuilder + "defend ";
      	                     if (this.getCommand() != 1) {
      	                       messageBuilder = messageBuilder + "you ";
      	                     } else {
      	                    	 messageBuilder = messageBuilder + "his position ";
      	                     } 
      	                     messageBuilder = messageBuilder + "from ";
      	                   } 
      	                   switch (Math.abs(this.getTargeting())) {
      	                     case 0:
      	                       messageBuilder = messageBuilder + "hostile creatures ";
      	                       break;
      	                     case 1:
      	                       messageBuilder = messageBuilder + "hostile creatures ";
      	                       break;
      	                     case 2:
      	                       messageBuilder = messageBuilder + "threatening foes ";
      	                       break;
      	                     case 3:
      	                       messageBuilder = messageBuilder + "anything alive ";
      	                       break;
      	                     default:
      	                       messageBuilder = messageBuilder + "nothing ";
      	                       break;
      	                   } 
      	                   if (this.getTargeting() < 0) 
      	                     messageBuilder = messageBuilder + "on demand ";
      	                   messageBuilder = messageBuilder + "and, will ";
      	                   switch (this.getStrategy()) {
      	                     case 0:
      	                       messageBuilder = messageBuilder + "mainly choose the same target as you.";
      	                       break;
      	                     case 1:
      	                       messageBuilder = messageBuilder + "mainly choose another target than you.";
      	                       break;
      	                     case 2:
      	                       messageBuilder = messageBuilder + "switch between targets.";
      	                       break;
      	                     case 3:
      	                       messageBuilder = messageBuilder + "mainly choose the closest target from ";
      	                       if (this.getCommand() != 1) {
      	                         messageBuilder = messageBuilder + "you.";
      	                         break;
      	                       } 
      	                       messageBuilder = messageBuilder + "his position.";
      	                       break;
      	                   } 
      	                 }
      	                if(isPlayful())
      		             messageBuilder = messageBuilder + "\n Oh! It seams that he likes to play."; 
      		         
      	                // The false flag sends it to chat rather than the action bar.
      	                player.displayClientMessage(Component.literal(messageBuilder).withStyle(ChatFormatting.GOLD), false);
      	            	  
      	             }
              
                 return InteractionResult.sidedSuccess(this.level().isClientSide()); 
             } 
              
             
             // Otherwise a crouching player or a playing petting animation consumes the click;
             // everything else goes to the horse base.
             if (player.isCrouching() || serverPlayerPatch != null && !lupusRexPatch.isLogicalClient() && serverPlayerPatch.getServerAnimator().animationPlayer.getAnimation().equals(WOMAnimations.BIPED_PET_LUPUS))
            	 return InteractionResult.sidedSuccess(this.level().isClientSide()); 
            
             return super.mobInteract(player, hand); 
         } 
          
         // Reached when ridden and untamed.
         return InteractionResult.sidedSuccess(this.level().isClientSide());
     } 
   
   public boolean canMate(Animal otherAnimal) {
      // Only two different LupusRex that can both parent may mate.
      if (otherAnimal == this) {
         return false;
      } else if (!(otherAnimal instanceof LupusRex)) {
         return false;
      } else {
         return this.canParent() && ((LupusRex)otherAnimal).canParent();
      }
   }
   
   protected boolean canParent() {
      // Parenting needs an unridden, non-riding adult at full health in love mode.
      return !this.isVehicle() && !this.isPassenger() && !this.isBaby() && this.getHealth() >= this.getMaxHealth() && this.isInLove();
   }

   @Nullable
   public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
	   // The child gets blended attributes and this parent's owner UUID, which may be null.
	   LupusRex lupusRexBaby = WOMEntities.LUPUS_REX.get().create(level);
      if (lupusRexBaby != null) {
    	  this.setOffspringAttributes(otherParent, lupusRexBaby);
    	  lupusRexBaby.setOwnerUUID(this.getOwnerUUID());
      }

      return lupusRexBaby;
   }

   protected void setOffspringAttributes(AgeableMob otherParent, AbstractHorse child) {
      // Fixed suppliers give each range's ends: health 70 (0 + 0) to 98 (14 + 14), jump 0.6 to
      // 1.2, speed 0.2375 to 0.4625, attack damage 7.0 to 13.9.
      this.setOffspringAttribute(otherParent, child, Attributes.MAX_HEALTH, generateMaxHealth((bound) -> {
         return 0;
      }), generateMaxHealth((bound) -> {
         return bound - 1;
      }));
      this.setOffspringAttribute(otherParent, child, Attributes.JUMP_STRENGTH, generateJumpStrength(() -> {
         return 0.0D;
      }), generateJumpStrength(() -> {
         return 1.0D;
      }));
      this.setOffspringAttribute(otherParent, child, Attributes.MOVEMENT_SPEED, generateSpeed(() -> {
         return 0.0D;
      }), generateSpeed(() -> {
         return 1.0D;
      }));
      this.setOffspringAttribute(otherParent, child, Attributes.ATTACK_DAMAGE, generateAttackDamage(()-> {
          return 0.0D;
       }), generateAttackDamage(()-> {
          return 1.0D;
       }));

   }

   private void setOffspringAttribute(AgeableMob otherParent, AbstractHorse child, Holder<Attribute> attribute, double min, double max) {
      // Blends base values, so modifiers on the parents do not count.
      double value = createOffspringAttribute(this.getAttributeBaseValue(attribute), otherParent.getAttributeBaseValue(attribute), min, max, this.random);
      child.getAttribute(attribute).setBaseValue(value);
   }

   /**
    * Breeding blend for one attribute. Both parents are clamped into [min, max], and the child is
    * centred on their mean with a spread of |a-b| plus 30% of the range. For example, with health
    * parents 80 and 90 and range 70..98: margin = 4.2, spread = 18.4, mean = 85, and deviation lies in [-0.5, 0.5],
    * so the child falls in 75.8..94.2. A result past a bound is mirrored back inside by the same
    * overshoot. Throws when max <= min.
    */
   static double createOffspringAttribute(double parentValue, double otherParentValue, double min, double max, RandomSource random) {
      if (max <= min) {
         throw new IllegalArgumentException("Incorrect range for an attribute");
      } else {
         parentValue = Mth.clamp(parentValue, min, max);
         otherParentValue = Mth.clamp(otherParentValue, min, max);
         double margin = 0.15D * (max - min);
         double spread = Math.abs(parentValue - otherParentValue) + margin * 2.0D;
         double mean = (parentValue + otherParentValue) / 2.0D;
         // Average of three uniform draws, so middle values are far more common than the ends.
         double deviation = (random.nextDouble() + random.nextDouble() + random.nextDouble()) / 3.0D - 0.5D;
         double value = mean + spread * deviation;
         // The overshoot is at most 0.15 of the range, because the mean plus half the spread never
         // exceeds the higher parent plus the margin, so the mirrored value stays inside; with
         // range 70..98, 99.5 becomes 96.5.
         if (value > max) {
            double overshoot = value - max;
            return max - overshoot;
         } else if (value < min) {
            double overshoot = min - value;
            return min + overshoot;
         } else {
            return value;
         }
      }
   }
   
   public boolean canWearArmor() {
	      return true;
	   }

    public boolean isArmor(ItemStack stack) {
	      return false;
	   }
    
    protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
        // Places the passenger at the riding point, then again shifted 0.2 blocks back along the
        // body yaw and 0.9 down, the second call setting the final position; at yaw 0 the shift is
        // (0, -0.9, -0.2).
        Vec3 ridingPosition = this.getPassengerRidingPosition(passenger);
        if (this.hasPassenger(passenger)) {
           moveFunction.accept(passenger, ridingPosition.x, ridingPosition.y, ridingPosition.z);
        }
        float sin = Mth.sin(this.yBodyRot * ((float)Math.PI / 180F));
        float cos = Mth.cos(this.yBodyRot * ((float)Math.PI / 180F));
        float offsetX = 0.2F;
        float offsetY = -0.9F;
        moveFunction.accept(passenger, ridingPosition.x + offsetX * sin, ridingPosition.y + offsetY, ridingPosition.z - offsetX * cos);
        // The rider's body yaw follows the companion's.
        if (passenger instanceof LivingEntity) {
           ((LivingEntity)passenger).yBodyRot = this.yBodyRot;
        }

     }
    
    @Override
	public int getRemainingPersistentAngerTime() {
		return this.entityData.get(DATA_REMAINING_ANGER_TIME);
	}

	@Override
	public void setRemainingPersistentAngerTime(int time) {
		// Set without forcing, so an unchanged value is not resent.
		this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
	}

	@Override
	public void startPersistentAngerTimer() {
	      // Starts a countdown of 400 to 780 ticks.
	      this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
	   }
	
	@Nullable
	public UUID getPersistentAngerTarget() {
		return this.persistentAngerTarget;
	}
	
	@Override
	public void setPersistentAngerTarget(@Nullable UUID target) {
		// isAngryAt compares candidates against this UUID; HandleAttackableTarget, the chat orders
		// and mobInteract set or clear it.
		this.persistentAngerTarget = target;	
	}
	
	public boolean canAttack()
    {
        return true;
    }
	
	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData)
    {
        // Natural and chunk-generation spawns are babies half the time.
        if(((spawnType == MobSpawnType.NATURAL || spawnType == MobSpawnType.CHUNK_GENERATION) && new Random().nextBoolean())) {
        	this.setAge(AgeableMob.BABY_START_AGE);
        }
        // AgeableMobGroupData(false) tells the parent spawn logic not to roll extra babies, and
        // being non-null it replaces any group data passed in.
        spawnGroupData =  new AgeableMob.AgeableMobGroupData(false);
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }
	
}
