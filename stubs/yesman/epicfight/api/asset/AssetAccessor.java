// Stand-in for Epic Fight: asset accessor.
package yesman.epicfight.api.asset;

import net.minecraft.resources.ResourceLocation;

public interface AssetAccessor<O> {
	O get();

	ResourceLocation registryName();
}
