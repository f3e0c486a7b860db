// Stand-in for NeoForge: holder of a value registered later.
package net.neoforged.neoforge.registries;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements net.minecraft.core.Holder<R>, java.util.function.Supplier<T> {
	private final ResourceKey<R> key;
	T value;
	protected DeferredHolder(ResourceKey<R> k) { key = k; }
	public T get() { if (value == null) throw new IllegalStateException("Registry object not present: " + key.location()); return value; }
	public R value() { return get(); }
	public ResourceLocation getId() { return key.location(); }
	public ResourceKey<R> getKey() { return key; }
	public boolean is(ResourceKey<R> k) { return key.equals(k); }
}
