// Stand-in for Minecraft: entity with an owner.
package net.minecraft.world.entity;
import java.util.UUID;
public interface OwnableEntity {
	UUID getOwnerUUID();
	net.minecraft.world.level.Level level();
	default LivingEntity getOwner() { UUID id = getOwnerUUID(); return id == null ? null : level().getPlayerByUUID(id); }
}
