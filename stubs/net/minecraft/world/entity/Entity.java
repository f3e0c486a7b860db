// Stand-in for Minecraft: entity.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;
public abstract class Entity {
	private static int nextId;
	private final EntityType<?> type;
	private final Level level;
	private final int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private AABB bb;
	private float yRot, xRot, nextStep = 1;
	public double xo, yo, zo;
	public float yRotO, xRotO, fallDistance, walkDist;
	public int tickCount;
	public boolean horizontalCollision;
	protected boolean onGround;
	private boolean shiftKeyDown, sprinting, silent, removed;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private final Set<String> tags = new HashSet<>();
	private Component customName;
	public Entity(EntityType<?> t, Level l) {
		type = t;
		level = l;
		SynchedEntityData.Builder b = new SynchedEntityData.Builder(this);
		defineSynchedData(b);
		entityData = b.build();
		setPos(0, 0, 0);
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder b);
	protected abstract void readAdditionalSaveData(CompoundTag t);
	protected abstract void addAdditionalSaveData(CompoundTag t);
	public void onSyncedDataUpdated(EntityDataAccessor<?> a) {}
	public SynchedEntityData getEntityData() { return entityData; }
	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public String getStringUUID() { return uuid.toString(); }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	/**
	 * Always an empty registry access in this stub; Minecraft returns the level's registry access.
	 */
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	public DamageSources damageSources() { return level.damageSources(); }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
	public Vec3 getPosition(float pt) { return new Vec3(Mth.lerp(pt, xo, getX()), Mth.lerp(pt, yo, getY()), Mth.lerp(pt, zo, getZ())); }
	public double getEyeY() { return getY() + getBbHeight() * 0.85; }
	public double getRandomX(double s) { return getX() + getBbWidth() * (2 * random.nextDouble() - 1) * s; }
	public double getRandomY() { return getY() + getBbHeight() * random.nextDouble(); }
	public double getRandomZ(double s) { return getZ() + getBbWidth() * (2 * random.nextDouble() - 1) * s; }
	public void setPos(double x, double y, double z) {
		float w = getBbWidth() / 2;
		bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
		position = new Vec3(x, y, z);
	}
	public void moveTo(double x, double y, double z, float yr, float xr) {
		setPos(xo = x, yo = y, zo = z);
		yRot = yRotO = yr;
		xRot = xRotO = xr;
	}
	public AABB getBoundingBox() { return bb; }
	public float getBbWidth() { return type.getWidth(); }
	public float getBbHeight() { return type.getHeight(); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public void addDeltaMovement(Vec3 v) { deltaMovement = deltaMovement.add(v); }
	public float getYRot() { return yRot; }
	public void setYRot(float r) { yRot = r; }
	public float getXRot() { return xRot; }
	public void setXRot(float r) { xRot = r; }
	public float getYHeadRot() { return 0; }
	public void setYHeadRot(float r) {}
	public float getViewYRot(float pt) { return Mth.lerp(pt, yRotO, yRot); }
	public float getViewXRot(float pt) { return Mth.lerp(pt, xRotO, xRot); }
	public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
	public void lookAt(EntityAnchorArgument.Anchor a, Vec3 t) {
		Vec3 d = t.subtract(a == EntityAnchorArgument.Anchor.FEET ? position : position.add(0, getEyeY() - getY(), 0));
		xRot = xRotO = Mth.wrapDegrees((float) -Math.toDegrees(Math.atan2(d.y, d.horizontalDistance())));
		setYHeadRot(yRot = yRotO = Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90));
	}
	public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }
	public double distanceToSqr(Entity e) { return distanceToSqr(e.position); }
	public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
	public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
	public boolean onGround() { return onGround; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void remove(RemovalReason r) {
		removed = true;
		List.copyOf(passengers).forEach(Entity::stopRiding);
		stopRiding();
	}
	public void discard() { remove(RemovalReason.DISCARDED); }
	public Set<String> getTags() { return tags; }
	public boolean addTag(String t) { return tags.size() < 1024 && tags.add(t); }
	public Component getCustomName() { return customName; }
	public void setCustomName(Component c) { customName = c; }
	public boolean hasCustomName() { return customName != null; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
	public boolean isCrouching() { return shiftKeyDown; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean b) { sprinting = b; }
	/**
	 * Derived from sprinting in water here; Minecraft keeps swimming as a shared flag that its
	 * swim checks update each tick.
	 */
	public boolean isSwimming() { return sprinting && isInWater(); }
	public boolean isSilent() { return silent; }
	public boolean isSpectator() { return false; }
	/**
	 * Any liquid block at the block position counts here, lava included; Minecraft tracks contact
	 * with water only.
	 */
	public boolean isInWater() { return level.getBlockState(blockPosition()).getBlock() instanceof LiquidBlock; }
	public boolean isInWaterOrBubble() { return isInWater(); }
	public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
	public void playSound(SoundEvent s, float volume, float pitch) {
		if (s != null && !silent) level.playSound(null, getX(), getY(), getZ(), s, getSoundSource(), volume, pitch);
	}
	/**
	 * Silent in this stub; Minecraft plays the step sound of the block underfoot.
	 */
	protected void playStepSound(BlockPos p, BlockState s) {}
	/**
	 * Dropped in this stub; Minecraft emits the event into the level.
	 */
	public void gameEvent(Holder<GameEvent> e) {}
	public InteractionResult interact(Player p, InteractionHand h) { return InteractionResult.PASS; }
	public boolean hurt(DamageSource s, float amount) { return false; }
	/**
	 * Passengers get no share of the fall here; Minecraft passes fall damage on to them.
	 */
	public boolean causeFallDamage(float distance, float multiplier, DamageSource s) { return false; }
	public boolean startRiding(Entity v) {
		if (v == this || v.passengers.contains(this)) return false;
		stopRiding();
		return (vehicle = v).passengers.add(this);
	}
	public void stopRiding() {
		if (vehicle != null) vehicle.passengers.remove(this);
		vehicle = null;
	}
	public List<Entity> getPassengers() { return List.copyOf(passengers); }
	public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public boolean isPassenger() { return vehicle != null; }
	public Entity getVehicle() { return vehicle; }
	public boolean hasPassenger(Entity e) { return passengers.contains(e); }
	public Iterable<Entity> getIndirectPassengers() {
		List<Entity> all = new ArrayList<>();
		for (Entity p : passengers) {
			all.add(p);
			p.getIndirectPassengers().forEach(all::add);
		}
		return all;
	}
	public LivingEntity getControllingPassenger() { return null; }
	public Vec3 getPassengerRidingPosition(Entity p) { return position.add(0, getBbHeight(), 0); }
	public void positionRider(Entity p) { positionRider(p, Entity::setPos); }
	protected void positionRider(Entity p, MoveFunction f) {
		Vec3 v = getPassengerRidingPosition(p);
		f.accept(p, v.x, v.y, v.z);
	}
	public void rideTick() {
		deltaMovement = Vec3.ZERO;
		tick();
		if (vehicle != null) vehicle.positionRider(this);
	}
	public void tick() { baseTick(); }
	public void baseTick() {
		xo = getX();
		yo = getY();
		zo = getZ();
		yRotO = yRot;
		xRotO = xRot;
		tickCount++;
		// Fire, lava, air and portals are not ticked in this stub, unlike Minecraft.
		if (isInWater()) fallDistance = 0;
	}
	// Stops at solid blocks below (landing: fall damage), above and aside; plays step sounds. Passengers are placed by their vehicle.
	public void move(MoverType t, Vec3 d) {
		// No stepping up onto blocks and no shape-accurate collision here; Minecraft collides
		// against block voxel shapes and lets entities step up by their step height.
		if (isPassenger()) return;
		double dx = d.x, dy = d.y, dz = d.z;
		for (int y = Mth.floor(bb.minY - 1.0E-7); d.y < 0 && y >= Mth.floor(bb.minY + d.y); y--) if (dy == d.y && !level.noCollision(this, new AABB(bb.minX, y, bb.minZ, bb.maxX, y + 1, bb.maxZ))) dy = y + 1 - bb.minY;
		if (dy > 0 && !level.noCollision(this, bb.move(0, dy, 0))) dy = 0;
		AABB b = bb.move(0, dy, 0);
		if (!level.noCollision(this, b.move(dx, 0, 0))) dx = 0;
		if (!level.noCollision(this, b.move(dx, 0, dz))) dz = 0;
		horizontalCollision = dx != d.x || dz != d.z;
		onGround = d.y < 0 && dy != d.y;
		setPos(getX() + dx, getY() + dy, getZ() + dz);
		deltaMovement = new Vec3(dx == d.x ? deltaMovement.x : 0, dy == d.y ? deltaMovement.y : 0, dz == d.z ? deltaMovement.z : 0);
		if (onGround && fallDistance > 0) causeFallDamage(fallDistance, 1, damageSources().fall());
		fallDistance = onGround ? 0 : fallDistance - (float) Math.min(dy, 0);
		BlockPos on = BlockPos.containing(getX(), getY() - 0.2, getZ());
		if (onGround && (walkDist += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F) > nextStep) playStepSound(on, level.getBlockState(on));
		nextStep = Math.max(nextStep, (int) walkDist + 1);
	}
	/**
	 * Fewer fields are saved here than in Minecraft, which also writes fire, air, fall distance
	 * and invulnerability.
	 */
	public CompoundTag saveWithoutId(CompoundTag t) {
		t.put("Pos", ListTag.of(getX(), getY(), getZ()));
		t.put("Motion", ListTag.of(deltaMovement.x, deltaMovement.y, deltaMovement.z));
		t.put("Rotation", ListTag.of(yRot, xRot));
		t.putBoolean("OnGround", onGround);
		t.putUUID("UUID", uuid);
		// Stored as a plain string here; Minecraft stores the name as a JSON text component.
		if (customName != null) t.putString("CustomName", customName.getString());
		if (!tags.isEmpty()) t.put("Tags", ListTag.of(tags.stream().sorted().toArray()));
		addAdditionalSaveData(t);
		return t;
	}
	public void load(CompoundTag t) {
		ListTag p = t.getList("Pos", 6), m = t.getList("Motion", 6), r = t.getList("Rotation", 5);
		moveTo(p.getDouble(0), p.getDouble(1), p.getDouble(2), (float) r.getDouble(0), (float) r.getDouble(1));
		setDeltaMovement(m.getDouble(0), m.getDouble(1), m.getDouble(2));
		onGround = t.getBoolean("OnGround");
		if (t.hasUUID("UUID")) uuid = t.getUUID("UUID");
		customName = t.contains("CustomName", 8) ? Component.literal(t.getString("CustomName")) : null;
		tags.clear();
		t.getList("Tags", 8).forEach(s -> tags.add((String) s));
		readAdditionalSaveData(t);
	}
	public interface MoveFunction {
		void accept(Entity e, double x, double y, double z);
	}
	public enum RemovalReason { KILLED, DISCARDED }
}
