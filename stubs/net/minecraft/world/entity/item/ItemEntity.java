// Stand-in for Minecraft: dropped item.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age, pickupDelay;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level l, double x, double y, double z, ItemStack s) {
		this(EntityType.ITEM, l);
		setPos(x, y, z);
		item = s;
		setDeltaMovement(random.nextDouble() * 0.2 - 0.1, 0.2, random.nextDouble() * 0.2 - 0.1);
	}
	protected void defineSynchedData(SynchedEntityData.Builder b) {}
	public ItemStack getItem() { return item; }
	public void setDefaultPickUpDelay() { pickupDelay = 10; }
	public void tick() {
		super.tick();
		pickupDelay = Math.max(0, pickupDelay - 1);
		move(MoverType.SELF, getDeltaMovement().add(0, -0.04, 0));
		Vec3 v = getDeltaMovement();
		float f = onGround() ? 0.588F : 0.98F;
		setDeltaMovement(v.x * f, (v.y - 0.04) * 0.98, v.z * f);
		if (++age >= 6000) discard();
	}
	protected void addAdditionalSaveData(CompoundTag t) { t.putInt("Age", age); t.putInt("PickupDelay", pickupDelay); t.put("Item", item.save(registryAccess())); }
	protected void readAdditionalSaveData(CompoundTag t) {
		age = t.getInt("Age");
		pickupDelay = t.getInt("PickupDelay");
		item = ItemStack.CODEC.parse(NbtOps.INSTANCE, t.getCompound("Item")).result().orElse(ItemStack.EMPTY);
	}
}
