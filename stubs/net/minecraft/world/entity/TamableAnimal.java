// Stand-in for Minecraft: tamable animal.
package net.minecraft.world.entity;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
public abstract class TamableAnimal extends net.minecraft.world.entity.animal.Animal implements OwnableEntity {
	private UUID owner;
	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
	/**
	 * Tame here only means an owner is set, while Minecraft keeps a separate synced flag.
	 */
	public boolean isTame() { return owner != null; }
	public UUID getOwnerUUID() { return owner; }
	public void setOwnerUUID(UUID u) { owner = u; }
	public void addAdditionalSaveData(CompoundTag t) { super.addAdditionalSaveData(t); if (owner != null) t.putUUID("Owner", owner); }
	public void readAdditionalSaveData(CompoundTag t) { super.readAdditionalSaveData(t); owner = t.hasUUID("Owner") ? t.getUUID("Owner") : null; }
}
