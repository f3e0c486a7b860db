// Stand-in for NeoForge: entity tick events.
package net.neoforged.neoforge.event.tick;
import net.minecraft.world.entity.Entity;
public abstract class EntityTickEvent extends net.neoforged.neoforge.event.entity.EntityEvent {
	protected EntityTickEvent(Entity e) { super(e); }
	// Before the entity's tick; cancelling skips it.
	public static class Pre extends EntityTickEvent implements net.neoforged.bus.api.ICancellableEvent {
		public Pre(Entity e) { super(e); }
	}
}
