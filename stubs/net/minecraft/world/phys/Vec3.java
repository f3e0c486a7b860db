// Stand-in for Minecraft: 3D vector.
package net.minecraft.world.phys;
import net.minecraft.core.BlockPos;
import org.joml.Vector3f;
public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public Vec3(Vector3f v) { this(v.x, v.y, v.z); }
	public static Vec3 atBottomCenterOf(BlockPos p) { return new Vec3(p.getX() + 0.5, p.getY(), p.getZ() + 0.5); }
	public static Vec3 directionFromRotation(Vec2 r) { return directionFromRotation(r.x, r.y); }
	public static Vec3 directionFromRotation(float xRot, float yRot) {
		double a = Math.toRadians(-yRot) - Math.PI, b = Math.toRadians(-xRot), h = -Math.cos(b);
		return new Vec3((float) (Math.sin(a) * h), (float) Math.sin(b), (float) (Math.cos(a) * h));
	}
	public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }
	public Vec3 scale(double s) { return new Vec3(x * s, y * s, z * s); }
	public Vec3 normalize() { double l = Math.sqrt(lengthSqr()); return l < 1.0E-4 ? ZERO : scale(1 / l); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double horizontalDistance() { return Math.sqrt(x * x + z * z); }
	public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }
	public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
	public double distanceToSqr(double px, double py, double pz) { return subtract(new Vec3(px, py, pz)).lengthSqr(); }
	public Vector3f toVector3f() { return new Vector3f((float) x, (float) y, (float) z); }
}
