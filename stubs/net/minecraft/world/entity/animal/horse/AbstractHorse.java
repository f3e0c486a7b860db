// Stand-in for Minecraft: horse-like animal.
package net.minecraft.world.entity.animal.horse;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
public abstract class AbstractHorse extends Animal implements ContainerListener, OwnableEntity {
	private static final EntityDataAccessor<Byte> DATA_ID_FLAGS = SynchedEntityData.defineId(AbstractHorse.class, EntityDataSerializers.BYTE);
	protected SimpleContainer inventory = new SimpleContainer(2);
	protected boolean canGallop = true;
	protected int gallopSoundCounter;
	private int temper, standCounter;
	private UUID owner;
	protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); inventory.addListener(this); }
	protected void defineSynchedData(SynchedEntityData.Builder b) { super.defineSynchedData(b.define(DATA_ID_FLAGS, (byte) 0)); }
	protected boolean getFlag(int f) { return (entityData.get(DATA_ID_FLAGS) & f) != 0; }
	protected void setFlag(int f, boolean v) { entityData.set(DATA_ID_FLAGS, (byte) (v ? entityData.get(DATA_ID_FLAGS) | f : entityData.get(DATA_ID_FLAGS) & ~f)); }
	public boolean isTamed() { return getFlag(2); }
	public UUID getOwnerUUID() { return owner; }
	public void setOwnerUUID(UUID u) { owner = u; }
	public boolean tameWithName(Player p) { setOwnerUUID(p.getUUID()); setFlag(2, true); return true; }
	public int getTemper() { return temper; }
	public int getMaxTemper() { return 100; }
	public int modifyTemper(int a) { return temper = Mth.clamp(temper + a, 0, getMaxTemper()); }
	// Slot 0 is the saddle.
	public void containerChanged(Container c) { setFlag(4, !inventory.getItem(0).isEmpty()); }
	public boolean canWearArmor() { return false; }
	public boolean isArmor(ItemStack s) { return false; }
	public boolean canEatGrass() { return true; }
	protected boolean canPerformRearing() { return true; }
	protected void randomizeAttributes(RandomSource r) {}
	// Plain food heals 2 when hurt.
	protected boolean handleEating(Player p, ItemStack s) { boolean hurt = getHealth() < getMaxHealth(); heal(2); return hurt; }
	public InteractionResult fedFood(Player p, ItemStack s) {
		boolean eaten = handleEating(p, s);
		if (eaten) s.consume(1, p);
		return level().isClientSide ? InteractionResult.CONSUME : eaten ? InteractionResult.SUCCESS : InteractionResult.PASS;
	}
	protected SoundEvent getEatingSound() { return null; }
	protected SoundEvent getAngrySound() { return null; }
	protected void playJumpSound() {}
	protected void playGallopSound(SoundType s) {}
	protected void playStepSound(BlockPos p, BlockState s) {
		if (isVehicle() && canGallop && ++gallopSoundCounter > 5 && gallopSoundCounter % 3 == 0) playGallopSound(s.getSoundType(level(), p, this));
	}
	// A tamed adult carries the clicking player unless that player crouches.
	public InteractionResult mobInteract(Player p, InteractionHand h) {
		// Minecraft also mounts untamed horses and opens the inventory on a crouching click, but
		// this stub passes both to super.
		if (isVehicle() || isBaby() || !isTamed() || p.isSecondaryUseActive()) return super.mobInteract(p, h);
		p.setYRot(getYRot());
		p.startRiding(this);
		return InteractionResult.sidedSuccess(level().isClientSide);
	}
	/**
	 * No saddle is required here, while Minecraft gives control only when saddled.
	 */
	public LivingEntity getControllingPassenger() { return getFirstPassenger() instanceof Player p ? p : null; }
	protected Vec3 getRiddenInput(Player p, Vec3 in) { return new Vec3(p.xxa * 0.5F, 0, p.zza <= 0 ? p.zza * 0.25F : p.zza); }
	protected void tickRidden(Player p, Vec3 in) {
		setYRot(yBodyRot = yHeadRot = p.getYRot());
		setXRot(p.getXRot() * 0.5F);
		// The horse jumps at full strength while the rider holds jump, but Minecraft scales the
		// jump by the charged jump bar.
		if (!p.jumping || !onGround()) return;
		setDeltaMovement(getDeltaMovement().x, getAttributeValue(Attributes.JUMP_STRENGTH), getDeltaMovement().z);
		playJumpSound();
	}
	protected float getRiddenSpeed(Player p) { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }
	public boolean hurt(DamageSource s, float a) {
		boolean hurt = super.hurt(s, a);
		if (hurt && canPerformRearing() && !isVehicle() && random.nextInt(3) == 0) setFlag(32, (standCounter = 1) > 0);
		return hurt;
	}
	// Rearing lasts 20 ticks; now and then eats the grass it stands on.
	public void aiStep() {
		super.aiStep();
		if (standCounter > 0 && ++standCounter > 20) setFlag(32, (standCounter = 0) > 0);
		// Minecraft instead heals 1 with a 1-in-900 chance each tick anywhere, and grass only
		// starts eating.
		if (!level().isClientSide && canEatGrass() && !isVehicle() && random.nextInt(300) == 0 && level().getBlockState(blockPosition().below()).is(Blocks.GRASS_BLOCK)) heal(1);
	}
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor l, DifficultyInstance d, MobSpawnType t, SpawnGroupData g) {
		randomizeAttributes(random);
		g = super.finalizeSpawn(l, d, t, g == null ? new AgeableMobGroupData(0.2F) : g);
		setHealth(getMaxHealth());
		return g;
	}
	/**
	 * Unlike Minecraft, the saddle slot is not saved, so it comes back empty after loading.
	 */
	public void addAdditionalSaveData(CompoundTag t) { super.addAdditionalSaveData(t); t.putBoolean("Tame", isTamed()); t.putInt("Temper", temper); if (owner != null) t.putUUID("Owner", owner); }
	public void readAdditionalSaveData(CompoundTag t) {
		super.readAdditionalSaveData(t);
		setFlag(2, t.getBoolean("Tame"));
		temper = t.getInt("Temper");
		owner = t.hasUUID("Owner") ? t.getUUID("Owner") : null;
	}
}
