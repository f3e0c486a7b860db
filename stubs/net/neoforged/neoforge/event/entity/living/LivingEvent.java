// Stand-in for NeoForge: event about a living entity.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.LivingEntity;
public abstract class LivingEvent extends net.neoforged.neoforge.event.entity.EntityEvent {
	public LivingEvent(LivingEntity e) { super(e); }
	public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
}
