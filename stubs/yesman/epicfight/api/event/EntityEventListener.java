// Stand-in for Epic Fight: player event listener.
package yesman.epicfight.api.event;

import java.util.*;
import java.util.function.Consumer;
import yesman.epicfight.skill.Skill;

public class EntityEventListener {
	private final Map<EventHook<?>, List<Consumer<?>>> listeners = new HashMap<>();

	public <E> void registerEvent(EventHook<E> hook, Consumer<E> listener, Skill owner) { this.listeners.computeIfAbsent(hook, k -> new ArrayList<>()).add(listener); }

	@SuppressWarnings("unchecked")
	public <E> void fire(EventHook<E> hook, E event) { for (Consumer<?> listener : List.copyOf(this.listeners.getOrDefault(hook, List.of()))) ((Consumer<E>)listener).accept(event); }

	public static class EventHook<E> {
	}
}
