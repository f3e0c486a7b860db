// Stand-in for Epic Fight: box collider.
package yesman.epicfight.api.collider;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.AABB;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class OBBCollider extends Collider {
	protected final double halfX, halfY, halfZ, centerX, centerY, centerZ;

	public OBBCollider(double halfX, double halfY, double halfZ, double centerX, double centerY, double centerZ) {
		this.halfX = halfX;
		this.halfY = halfY;
		this.halfZ = halfZ;
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
	}

	/**
	 * Uses an axis-aligned box enclosing the yaw-rotated box; Epic Fight's OBBCollider tests the
	 * oriented box itself.
	 */
	public boolean collide(LivingEntityPatch<?> attacker, Entity target) {
		if (halfX == 0 && halfY == 0 && halfZ == 0) return false;
		LivingEntity self = attacker.getOriginal();
		double yaw = Math.toRadians(attacker.getYRot()), sin = Math.sin(yaw), cos = Math.cos(yaw);
		double x = self.getX() + centerX * cos - centerZ * sin, y = self.getY() + centerY, z = self.getZ() + centerX * sin + centerZ * cos;
		double ex = Math.abs(cos) * halfX + Math.abs(sin) * halfZ, ez = Math.abs(sin) * halfX + Math.abs(cos) * halfZ;
		return new AABB(x - ex, y - halfY, z - ez, x + ex, y + halfY, z + ez).intersects(target.getBoundingBox());
	}
}
