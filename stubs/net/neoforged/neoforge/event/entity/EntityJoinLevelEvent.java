// Stand-in for NeoForge: an entity is being added to a level.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.level.Level;
public class EntityJoinLevelEvent extends EntityEvent implements net.neoforged.bus.api.ICancellableEvent {
	private final Level level;
	public EntityJoinLevelEvent(net.minecraft.world.entity.Entity e, Level l) { super(e); level = l; }
	public Level getLevel() { return level; }
}
