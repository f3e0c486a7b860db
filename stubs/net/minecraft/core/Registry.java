// Stand-in for Minecraft: registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> {
	private static final Map<ResourceKey<?>, Registry<?>> ALL = new HashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new HashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
	private Registry(ResourceKey<? extends Registry<T>> k) { key = k; }
	@SuppressWarnings("unchecked") public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> k) { return (Registry<T>) ALL.computeIfAbsent(k, x -> new Registry<>(k)); }
	public T get(ResourceLocation id) { return byId.get(id); }
	public ResourceLocation getKey(T v) { return ids.get(v); }
	/**
	 * A duplicate id silently replaces the earlier entry, whereas Minecraft's registry rejects it.
	 */
	public static <T> T register(Registry<? super T> r, ResourceLocation id, T v) { r.byId.put(id, v); r.ids.put(v, id); return v; }
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> r, ResourceLocation id, T v) { return new Holder.Reference<>(ResourceKey.create(r.key, id), register(r, id, v)); }
}
