// Stand-in for Minecraft: straight-line navigation.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	protected double speedModifier;
	private Vec3 target;
	private Entity targetEntity;
	public PathNavigation(Mob m, Level l) { mob = m; level = l; }
	/**
	 * This always succeeds, unlike Minecraft, which returns false when no path is found.
	 */
	public boolean moveTo(double x, double y, double z, double speed) { target = new Vec3(x, y, z); targetEntity = null; speedModifier = speed; return true; }
	public boolean moveTo(Entity e, double speed) { moveTo(e.getX(), e.getY(), e.getZ(), speed); targetEntity = e; return true; }
	public void stop() { target = null; targetEntity = null; mob.setSpeed(0); }
	public boolean isDone() { return target == null; }
	public void tick() {
		if (target == null) return;
		Vec3 d = (targetEntity != null ? target = targetEntity.position() : target).subtract(mob.position());
		if (d.horizontalDistance() < 1) { stop(); return; }
		mob.setYRot(mob.getYRot() + Mth.clamp(Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90 - mob.getYRot()), -90, 90));
		mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
		if (mob.horizontalCollision && mob.onGround() || mob.isInWater() && d.y > 0) mob.getJumpControl().jump();
	}
}
