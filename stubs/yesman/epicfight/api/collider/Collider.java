// Stand-in for Epic Fight: attack collider.
package yesman.epicfight.api.collider;

import net.minecraft.world.entity.Entity;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class Collider {
	public abstract boolean collide(LivingEntityPatch<?> attacker, Entity target);
}
