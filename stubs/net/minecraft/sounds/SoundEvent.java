// Stand-in for Minecraft: sound id.
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;
public record SoundEvent(ResourceLocation location) {
	public static SoundEvent createVariableRangeEvent(ResourceLocation loc) { return new SoundEvent(loc); }
}
