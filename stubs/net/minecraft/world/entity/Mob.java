// Stand-in for Minecraft: mob.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
	protected int xpReward, ambientSoundTime;
	protected final LookControl lookControl = new LookControl(this);
	protected final JumpControl jumpControl = new JumpControl(this);
	protected PathNavigation navigation;
	private LivingEntity target;
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); navigation = createNavigation(level); if (!level.isClientSide) registerGoals(); }
	protected void registerGoals() {}
	protected PathNavigation createNavigation(Level l) { return new GroundPathNavigation(this, l); }
	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16).add(Attributes.ATTACK_KNOCKBACK); }
	public PathNavigation getNavigation() { return navigation; }
	public LookControl getLookControl() { return lookControl; }
	public JumpControl getJumpControl() { return jumpControl; }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity t) { target = t; }
	public void setSpeed(float s) { super.setSpeed(zza = s); }
	public int getMaxHeadXRot() { return 40; }
	public int getHeadRotSpeed() { return 10; }
	/**
	 * Always false here; Minecraft checks for a leash holder.
	 */
	public boolean isLeashed() { return false; }
	// Drops are not simulated here.
	public void setDropChance(EquipmentSlot s, float chance) {}
	/**
	 * Returns the group data unchanged here; Minecraft also adds a random follow-range bonus and
	 * may make the mob left-handed.
	 */
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor l, DifficultyInstance d, MobSpawnType t, SpawnGroupData g) { return g; }
	public final InteractionResult interact(Player p, InteractionHand h) { return isAlive() ? mobInteract(p, h) : InteractionResult.PASS; }
	protected InteractionResult mobInteract(Player p, InteractionHand h) { return InteractionResult.PASS; }
	// Goals are picked on even ticks; running goals needing it tick every tick.
	protected void serverAiStep() {
		// Odd and even ticks come from tickCount alone here; Minecraft adds the entity id so mobs
		// alternate out of step.
		if (tickCount % 2 != 0 && tickCount > 1) { targetSelector.tickRunningGoals(false); goalSelector.tickRunningGoals(false); } else { targetSelector.tick(); goalSelector.tick(); }
		navigation.tick();
		lookControl.tick();
		jumpControl.tick();
	}
	public void baseTick() {
		super.baseTick();
		if (isAlive() && random.nextInt(1000) < ambientSoundTime++) { ambientSoundTime = -80; playSound(getAmbientSound(), getSoundVolume(), getVoicePitch()); }
	}
	protected SoundEvent getAmbientSound() { return null; }
	public void addAdditionalSaveData(CompoundTag t) {
		super.addAdditionalSaveData(t);
		ListTag l = new ListTag();
		for (InteractionHand h : InteractionHand.values()) l.add(getItemInHand(h).isEmpty() ? new CompoundTag() : getItemInHand(h).save(registryAccess()));
		t.put("HandItems", l);
	}
	public void readAdditionalSaveData(CompoundTag t) {
		super.readAdditionalSaveData(t);
		ListTag l = t.getList("HandItems", 10);
		for (int i = 0; i < 2; i++) setItemInHand(InteractionHand.values()[i], ItemStack.CODEC.parse(NbtOps.INSTANCE, l.getCompound(i)).result().orElse(ItemStack.EMPTY));
	}
}
