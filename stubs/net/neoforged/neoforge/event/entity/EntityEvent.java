// Stand-in for NeoForge: event about an entity.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.Entity;
public abstract class EntityEvent extends net.neoforged.bus.api.Event {
	private final Entity entity;
	public EntityEvent(Entity e) { entity = e; }
	public Entity getEntity() { return entity; }
}
