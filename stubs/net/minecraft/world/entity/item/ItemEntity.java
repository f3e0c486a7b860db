// Stand-in for Minecraft: dropped item.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int age, pickupDelay;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level l, double x, double y, double z, ItemStack s) {
		this(EntityType.ITEM, l);
		setPos(x, y, z);
		item = s;
	}
	protected void defineSynchedData(SynchedEntityData.Builder b) {}
	public ItemStack getItem() { return item; }
	public void setDefaultPickUpDelay() { pickupDelay = 10; }
	// Falls with drag; despawns after 6000 ticks.
	public void tick() {
		super.tick();
		if (pickupDelay > 0) pickupDelay--;
		move(MoverType.SELF, getDeltaMovement());
		// Unlike Minecraft, drag ignores block slipperiness, items never merge or float, and
		// gravity comes after the move.
		setDeltaMovement(getDeltaMovement().scale(onGround() ? 0.5 : 0.98).add(0, -0.04, 0));
		if (++age >= 6000) discard();
	}
	protected void addAdditionalSaveData(CompoundTag t) {
		t.putInt("Age", age);
		t.putInt("PickupDelay", pickupDelay);
		t.put("Item", item.save(registryAccess()));
	}
	protected void readAdditionalSaveData(CompoundTag t) {
		age = t.getInt("Age");
		pickupDelay = t.getInt("PickupDelay");
		item = ItemStack.CODEC.parse(NbtOps.INSTANCE, t.getCompound("Item")).result().orElse(ItemStack.EMPTY);
	}
}
