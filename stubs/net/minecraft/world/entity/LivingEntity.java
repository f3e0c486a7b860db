// Stand-in for Minecraft: living entity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public float xxa, yya, zza, yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	public int deathTime, hurtTime;
	public boolean jumping;
	protected boolean dead;
	private float speed;
	private LivingEntity lastHurtByMob, lastHurtMob;
	private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		DefaultAttributes.getSupplier(type).values.forEach((a, v) -> attributes.put(a.value(), new AttributeInstance(a, v)));
		setHealth(getMaxHealth());
	}
	protected void defineSynchedData(SynchedEntityData.Builder b) { b.define(DATA_HEALTH_ID, 1F); }
	public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.JUMP_STRENGTH).add(NeoForgeMod.SWIM_SPEED); }
	public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.get(a.value()); }
	public double getAttributeValue(Holder<Attribute> a) { return getAttribute(a).getValue(); }
	public double getAttributeBaseValue(Holder<Attribute> a) { return getAttribute(a).getBaseValue(); }
	public float getHealth() { return entityData.get(DATA_HEALTH_ID); }
	public void setHealth(float h) { entityData.set(DATA_HEALTH_ID, Mth.clamp(h, 0, getMaxHealth())); }
	public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	/**
	 * No heal event in this stub; NeoForge posts one first, which can change or cancel the amount.
	 */
	public void heal(float a) { if (getHealth() > 0) setHealth(getHealth() + a); }
	public boolean isDeadOrDying() { return getHealth() <= 0; }
	public boolean isAlive() { return !isRemoved() && getHealth() > 0; }
	public boolean isBaby() { return false; }
	public void setSpeed(float s) { speed = s; }
	public void setJumping(boolean j) { jumping = j; }
	public float getYHeadRot() { return yHeadRot; }
	public void setYHeadRot(float r) { yHeadRot = r; }
	public float getViewYRot(float pt) { return pt == 1 ? yHeadRot : Mth.lerp(pt, yHeadRotO, yHeadRot); }
	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public void setLastHurtByMob(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = tickCount; }
	public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
	public LivingEntity getLastHurtMob() { return lastHurtMob; }
	public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
	public void setLastHurtMob(Entity e) { lastHurtMob = e instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = tickCount; }
	public boolean canAttack(LivingEntity t) { return t.canBeSeenAsEnemy(); }
	public boolean canBeSeenAsEnemy() { return isAlive() && !isSpectator(); }
	// LivingIncomingDamageEvent first (cancelled: no damage), then resistance, health loss, attacker memory, death.
	public boolean hurt(DamageSource s, float amount) {
		if (level().isClientSide || isDeadOrDying()) return false;
		LivingIncomingDamageEvent e = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, s, amount));
		if (e.isCanceled()) return false;
		MobEffectInstance r = getEffect(MobEffects.DAMAGE_RESISTANCE);
		// No armor, enchantments, absorption, knockback or invulnerability ticks here; Minecraft
		// applies all of these to incoming damage.
		amount = e.getAmount() * (r == null ? 1 : Math.max(0, 0.8F - 0.2F * r.getAmplifier()));
		if (s.getEntity() instanceof LivingEntity a) { setLastHurtByMob(a); a.setLastHurtMob(this); }
		hurtTime = 10;
		setHealth(getHealth() - amount);
		playSound(isDeadOrDying() ? getDeathSound() : getHurtSound(s), getSoundVolume(), getVoicePitch());
		if (isDeadOrDying()) die(s);
		return true;
	}
	/**
	 * Only marks the entity dead here; Minecraft also drops loot and experience and credits the
	 * killer.
	 */
	public void die(DamageSource s) { if (!dead && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, s)).isCanceled()) dead = true; }
	protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED); }
	protected SoundEvent getHurtSound(DamageSource s) { return SoundEvents.GENERIC_HURT; }
	protected SoundEvent getDeathSound() { return SoundEvents.GENERIC_DEATH; }
	protected float getSoundVolume() { return 1; }
	public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + (isBaby() ? 1.5F : 1F); }
	public boolean causeFallDamage(float distance, float multiplier, DamageSource s) {
		int d = calculateFallDamage(distance, multiplier);
		if (d <= 0) return false;
		hurt(s, d);
		playBlockFallSound();
		return true;
	}
	/**
	 * A fixed three-block safe distance here; Minecraft reads the safe distance and a multiplier
	 * from attributes.
	 */
	protected int calculateFallDamage(float distance, float multiplier) { return Mth.ceil((distance - 3) * multiplier); }
	protected void playBlockFallSound() {}
	/**
	 * Replaces any current instance outright here; Minecraft merges the new instance with the
	 * current one and posts effect events.
	 */
	public boolean addEffect(MobEffectInstance e) { return effects.put(e.getEffect().value(), e) != e; }
	public boolean hasEffect(Holder<MobEffect> e) { return effects.containsKey(e.value()); }
	public MobEffectInstance getEffect(Holder<MobEffect> e) { return effects.get(e.value()); }
	public boolean removeEffect(Holder<MobEffect> e) { return effects.remove(e.value()) != null; }
	public ItemStack getItemBySlot(EquipmentSlot s) { return equipment.getOrDefault(s, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot s, ItemStack st) {
		ItemStack old = getItemBySlot(s);
		equipment.put(s, st);
		// Posted at once in this stub; NeoForge posts it when the change is found during the
		// entity's tick.
		if (!ItemStack.matches(old, st)) NeoForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, s, old, st));
	}
	public ItemStack getItemInHand(InteractionHand h) { return getItemBySlot(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void setItemInHand(InteractionHand h, ItemStack s) { setItemSlot(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, s); }
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public void baseTick() {
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		super.baseTick();
		if (hurtTime > 0) hurtTime--;
		if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) setLastHurtByMob(null);
		if (isDeadOrDying()) tickDeath();
		for (MobEffectInstance e : List.copyOf(effects.values())) if (!e.tick(this)) removeEffect(e.getEffect());
	}
	public void tick() {
		super.tick();
		aiStep();
		walkAnimation.update((float) Math.min(position().subtract(new Vec3(xo, getY(), zo)).horizontalDistance() * 4, 1), 0.4F);
		yBodyRot = getYRot();
		if (getHealth() > getMaxHealth()) setHealth(getMaxHealth());
	}
	public void aiStep() {
		if (isDeadOrDying()) jumping = false;
		else if (!level().isClientSide) serverAiStep();
		if (jumping && isInWater()) addDeltaMovement(new Vec3(0, 0.04, 0));
		else if (jumping && onGround()) jumpFromGround();
		Vec3 in = isDeadOrDying() ? Vec3.ZERO : new Vec3(xxa, yya, zza);
		if (getControllingPassenger() instanceof Player p && isAlive()) { tickRidden(p, in = getRiddenInput(p, in)); setSpeed(getRiddenSpeed(p)); }
		travel(in);
	}
	protected void serverAiStep() {}
	protected Vec3 getRiddenInput(Player p, Vec3 in) { return in; }
	protected void tickRidden(Player p, Vec3 in) {}
	protected float getRiddenSpeed(Player p) { return speed; }
	public void jumpFromGround() {
		Vec3 v = getDeltaMovement();
		float r = getYRot() * 0.017453292F, f = isSprinting() ? 0.2F : 0;
		setDeltaMovement(v.x - Mth.sin(r) * f, getAttributeValue(Attributes.JUMP_STRENGTH), v.z + Mth.cos(r) * f);
	}
	public void moveRelative(float amount, Vec3 in) {
		Vec3 v = (in.lengthSqr() > 1 ? in.normalize() : in).scale(amount);
		float s = Mth.sin(getYRot() * 0.017453292F), c = Mth.cos(getYRot() * 0.017453292F);
		addDeltaMovement(new Vec3(v.x * c - v.z * s, v.y, v.z * c + v.x * s));
	}
	// Ground: friction 0.546, gravity 0.08, drag 0.98. Water: push x swim speed, drag 0.8, slow sinking.
	public void travel(Vec3 in) {
		boolean water = isInWater();
		float f = water ? 0.8F : onGround() ? 0.546F : 0.91F;
		AttributeInstance swim = getAttribute(NeoForgeMod.SWIM_SPEED);
		moveRelative(water ? 0.02F * (swim == null ? 1 : (float) swim.getValue()) : onGround() ? speed : 0.02F, in);
		move(MoverType.SELF, getDeltaMovement());
		Vec3 v = getDeltaMovement();
		setDeltaMovement(v.x * f, water ? v.y * 0.8 - 0.005 : (v.y - 0.08) * 0.98, v.z * f);
	}
	/**
	 * Active effects, hurt time and death time are not saved here, unlike Minecraft.
	 */
	public void addAdditionalSaveData(CompoundTag t) {
		t.putFloat("Health", getHealth());
		ListTag l = new ListTag();
		for (AttributeInstance i : attributes.values()) {
			ResourceLocation id = BuiltInRegistries.ATTRIBUTE.getKey(i.getAttribute().value());
			if (id == null) continue;
			CompoundTag a = new CompoundTag();
			a.putString("id", id.toString());
			a.putDouble("base", i.getBaseValue());
			l.add(a);
		}
		t.put("attributes", l);
	}
	public void readAdditionalSaveData(CompoundTag t) {
		for (Object o : t.getList("attributes", 10)) {
			CompoundTag a = (CompoundTag) o;
			AttributeInstance i = attributes.get(BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.parse(a.getString("id"))));
			if (i != null) i.setBaseValue(a.getDouble("base"));
		}
		if (t.contains("Health", 99)) setHealth(t.getFloat("Health"));
	}
}
