// Stand-in for Minecraft: tag id.
package net.minecraft.tags;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> reg, ResourceLocation loc) { return new TagKey<>(reg, loc); }
}
