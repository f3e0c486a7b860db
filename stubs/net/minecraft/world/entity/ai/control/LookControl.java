// Stand-in for Minecraft: turns a mob's head toward a point.
package net.minecraft.world.entity.ai.control;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.*;
public class LookControl {
	protected final Mob mob;
	protected float yMaxRotSpeed, xMaxRotAngle;
	protected int lookAtCooldown;
	protected double wantedX, wantedY, wantedZ;
	public LookControl(Mob m) { mob = m; }
	public void setLookAt(Entity e) { setLookAt(e.getX(), e.getEyeY(), e.getZ()); }
	public void setLookAt(Entity e, float ySpeed, float xMax) { setLookAt(e.getX(), e.getEyeY(), e.getZ(), ySpeed, xMax); }
	public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, mob.getHeadRotSpeed(), mob.getMaxHeadXRot()); }
	public void setLookAt(double x, double y, double z, float ySpeed, float xMax) { wantedX = x; wantedY = y; wantedZ = z; yMaxRotSpeed = ySpeed; xMaxRotAngle = xMax; lookAtCooldown = 2; }
	public void tick() {
		double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
		// Unlike Minecraft, pitch is never reset to zero each tick, and head yaw is never clamped
		// to the body.
		if (lookAtCooldown-- <= 0) mob.yHeadRot = rotateTowards(mob.yHeadRot, mob.yBodyRot, 10);
		else {
			mob.yHeadRot = rotateTowards(mob.yHeadRot, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90, yMaxRotSpeed);
			mob.setXRot(rotateTowards(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), xMaxRotAngle));
		}
	}
	protected float rotateTowards(float from, float to, float max) { return from + Mth.clamp(Mth.wrapDegrees(to - from), -max, max); }
}
