// Stand-in for NeoForge: cancellable event.
package net.neoforged.bus.api;
public interface ICancellableEvent {
	default void setCanceled(boolean c) { ((Event) this).canceled = c; }
	default boolean isCanceled() { return ((Event) this).canceled; }
}
