// Stand-in for NeoForge: registers entries at RegisterEvent.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	protected DeferredRegister(ResourceKey<? extends Registry<T>> k, String ns) { registryKey = k; namespace = ns; }
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> k, String ns) { return new DeferredRegister<>(k, ns); }
	public static Items createItems(String ns) { return new Items(ns); }
	/**
	 * Duplicate names are not rejected here; NeoForge throws when the same name is registered
	 * twice.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) {
		DeferredHolder<T, I> h = holder(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name)));
		entries.put(h, s);
		return h;
	}
	<I extends T> DeferredHolder<T, I> holder(ResourceKey<T> k) { return new DeferredHolder<>(k); }
	/**
	 * Every supplier runs, in registration order, on each RegisterEvent; NeoForge checks which
	 * registry each event is for.
	 */
	@SuppressWarnings("unchecked") public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, e -> entries.forEach((h, s) -> ((DeferredHolder<T, T>) h).value = Registry.register(Registry.of(registryKey), h.getId(), s.get()))); }
	public static class Items extends DeferredRegister<Item> {
		Items(String ns) { super(net.minecraft.core.registries.Registries.ITEM, ns); }
		@SuppressWarnings("unchecked") public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> s) { return (DeferredItem<I>) super.register(name, s); }
		<I extends Item> DeferredHolder<Item, I> holder(ResourceKey<Item> k) { return new DeferredItem<>(k); }
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> f) { return register(name, () -> f.apply(new Item.Properties())); }
		public DeferredItem<Item> registerSimpleItem(String name) { return registerItem(name, Item::new); }
	}
}
