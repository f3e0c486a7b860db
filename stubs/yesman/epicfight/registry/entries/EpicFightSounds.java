// Stand-in for Epic Fight: its sound events.
package yesman.epicfight.registry.entries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.*;

public class EpicFightSounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "epicfight");
	public static final DeferredHolder<SoundEvent, SoundEvent> CLASH = sound("clash"), SWORDMASTER_SWING = sound("swordmaster_swing"), BLADE_HIT = sound("blade_hit"),
		BLADE_RUSH_FINISHER = sound("blade_rush_finisher"), WHOOSH = sound("whoosh"), WHOOSH_ROD = sound("whoosh_rod"), WHOOSH_SMALL = sound("whoosh_small"),
		BLUNT_HIT = sound("blunt_hit"), EVISCERATE = sound("eviscerate"), SLAM_LIGHT = sound("slam_light");

	private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
		return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("epicfight", name)));
	}
}
