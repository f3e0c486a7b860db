// Stand-in for Epic Fight: entity patch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;

public abstract class EntityPatch<T extends Entity> {
	protected T original;

	protected EntityPatch(T original) { this.original = original; }
	public T getOriginal() { return original; }
}
