// Stand-in for NeoForge: registration time.
package net.neoforged.neoforge.registries;
/**
 * Empty here, unlike NeoForge's, which offers the register calls.
 */
public class RegisterEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {}
