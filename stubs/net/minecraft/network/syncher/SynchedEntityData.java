// Stand-in for Minecraft: an entity's synched values.
package net.minecraft.network.syncher;
import java.util.*;
import net.minecraft.world.entity.Entity;
public class SynchedEntityData {
	private static int nextId;
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> items;
	private SynchedEntityData(Entity e, Map<EntityDataAccessor<?>, Object> m) { entity = e; items = m; }
	/**
	 * Ids come from one global counter and the owner is ignored; Minecraft numbers ids per entity
	 * class.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(nextId++, s); }
	@SuppressWarnings("unchecked") public <T> T get(EntityDataAccessor<T> a) { if (!items.containsKey(a)) throw new IllegalArgumentException("Undefined data id " + a.id()); return (T) items.get(a); }
	public <T> void set(EntityDataAccessor<T> a, T v) { set(a, v, false); }
	public <T> void set(EntityDataAccessor<T> a, T v, boolean force) { if (force || !Objects.equals(get(a), v)) { items.put(a, v); entity.onSyncedDataUpdated(a); } }
	public static class Builder {
		private final Entity entity;
		private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();
		public Builder(Entity e) { entity = e; }
		public <T> Builder define(EntityDataAccessor<T> a, T v) { items.put(a, v); return this; }
		public SynchedEntityData build() { return new SynchedEntityData(entity, items); }
	}
}
