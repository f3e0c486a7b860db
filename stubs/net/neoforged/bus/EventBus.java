// Stand-in for NeoForge: event bus.
package net.neoforged.bus;
import java.util.*;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;
public class EventBus implements IEventBus {
	private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();
	@SuppressWarnings("unchecked") public <T extends Event> void addListener(Class<T> type, Consumer<T> l) { listeners.add(Map.entry(type, (Consumer<Object>) (Consumer<?>) l)); }
	/**
	 * No priorities here: listeners run in the order they were added.
	 */
	public <T extends Event> T post(T e) {
		for (Map.Entry<Class<?>, Consumer<Object>> l : List.copyOf(listeners)) if (!(e instanceof ICancellableEvent c && c.isCanceled()) && l.getKey().isInstance(e)) l.getValue().accept(e);
		return e;
	}
}
