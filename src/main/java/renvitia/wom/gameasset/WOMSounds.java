/*
 * Registers the mod's one sound event, a howl, through a deferred register that WomMod attaches to
 * the mod bus.
 */
package renvitia.wom.gameasset;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import renvitia.wom.WomMod;

public class WOMSounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, WomMod.MODID);

	/**
	 * A variable-range event has no fixed range, so how far it is heard follows the volume it is
	 * played at; its id repeats the registry name under MODID.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LUPUS_AUREUM_HOWL = SOUNDS.register("lupus_aureum_howl", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse(WomMod.MODID + ":lupus_aureum_howl")));
}
