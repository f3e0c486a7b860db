// Stand-in for Epic Fight: animation registry.
package yesman.epicfight.api.animation;

import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
	public static class AnimationAccessor<A extends StaticAnimation> implements AssetAccessor<A> {
		private final ResourceLocation id;
		private A animation;

		AnimationAccessor(ResourceLocation id) { this.id = id; }
		public A get() { return animation; }
		public ResourceLocation registryName() { return id; }
	}

	public static class AnimationBuilder {
		private final String modid;

		AnimationBuilder(String modid) { this.modid = modid; }

		public <A extends StaticAnimation> AnimationAccessor<A> nextAccessor(String path, Function<AnimationAccessor<A>, A> constructor) {
			AnimationAccessor<A> accessor = new AnimationAccessor<>(ResourceLocation.fromNamespaceAndPath(modid, path));
			accessor.animation = constructor.apply(accessor);
			return accessor;
		}
	}

	public static class AnimationRegistryEvent extends Event implements IModBusEvent {
		public void newBuilder(String modid, Consumer<AnimationBuilder> builder) { builder.accept(new AnimationBuilder(modid)); }
	}
}
