// Stand-in for NeoForge: event.
package net.neoforged.bus.api;
public abstract class Event {
	boolean canceled;
}
