// Stand-in for Epic Fight: entity patch store and registry.
package yesman.epicfight.world.capabilities;

import java.util.*;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import yesman.epicfight.world.capabilities.entitypatch.*;

public class EpicFightCapabilities {
	public static final Map<EntityType<?>, Function<Entity, EntityPatch<?>>> TYPES = new HashMap<>();
	public static final Map<Entity, EntityPatch<?>> PATCHES = new WeakHashMap<>();

	public static <T extends EntityPatch<?>> T getEntityPatch(@Nullable Entity entity, Class<T> type) {
		// Patches come from a static map filled by other code, not from data attached to the
		// entity as in Epic Fight.
		EntityPatch<?> patch = entity == null ? null : PATCHES.get(entity);
		return type.isInstance(patch) ? type.cast(patch) : null;
	}

	/** Same UUID, other side. */
	public static List<LivingEntityPatch<?>> others(Entity entity) {
		List<LivingEntityPatch<?>> others = new ArrayList<>();
		PATCHES.forEach((e, patch) -> {
			if (patch instanceof LivingEntityPatch<?> living && e.getUUID().equals(entity.getUUID()) && e.level().isClientSide() != entity.level().isClientSide() && !e.isRemoved()) others.add(living);
		});
		return others;
	}
}
