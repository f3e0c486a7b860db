// Stand-in for Epic Fight: 4x4 float matrix.
package yesman.epicfight.api.utils.math;

import net.minecraft.world.phys.Vec3;

public class OpenMatrix4f {
	private final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	public static OpenMatrix4f mul(OpenMatrix4f left, OpenMatrix4f right, OpenMatrix4f dest) {
		float[] r = new float[16];
		for (int i = 0; i < 64; i++) r[i / 4] += left.m[i / 16 * 4 + i % 4] * right.m[i % 4 * 4 + i / 4 % 4];
		if (dest == null) dest = new OpenMatrix4f();
		System.arraycopy(r, 0, dest.m, 0, 16);
		return dest;
	}

	public static OpenMatrix4f createRotatorDeg(float degrees, Vec3f axis) { return new OpenMatrix4f().rotate((float)Math.toRadians(degrees), axis); }

	public static OpenMatrix4f createTranslation(float x, float y, float z) {
		OpenMatrix4f r = new OpenMatrix4f();
		r.m[3] = x;
		r.m[7] = y;
		r.m[11] = z;
		return r;
	}

	public OpenMatrix4f rotate(float radians, Vec3f axis) {
		float len = (float)Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z), x = axis.x / len, y = axis.y / len, z = axis.z / len;
		float c = (float)Math.cos(radians), s = (float)Math.sin(radians), t = 1 - c;
		float[] v = {c + x * x * t, x * y * t - z * s, x * z * t + y * s, y * x * t + z * s, c + y * y * t, y * z * t - x * s, z * x * t - y * s, z * y * t + x * s, c + z * z * t};
		OpenMatrix4f r = new OpenMatrix4f();
		for (int i = 0; i < 9; i++) r.m[i / 3 * 4 + i % 3] = v[i];
		return mul(this, r, this);
	}

	public OpenMatrix4f translate(float x, float y, float z) { return mul(this, createTranslation(x, y, z), this); }
	public OpenMatrix4f translate(Vec3f v) { return translate(v.x, v.y, v.z); }

	public static OpenMatrix4f scale(Vec3f scale, OpenMatrix4f src, OpenMatrix4f dest) {
		OpenMatrix4f s = new OpenMatrix4f();
		s.m[0] = scale.x;
		s.m[5] = scale.y;
		s.m[10] = scale.z;
		return mul(src, s, dest);
	}

	public static Vec3f transform3v(OpenMatrix4f matrix, Vec3f src, Vec3f dest) {
		Vec3 v = transform(matrix, new Vec3(src.x, src.y, src.z));
		if (dest == null) return new Vec3f((float)v.x, (float)v.y, (float)v.z);
		dest.x = (float)v.x;
		dest.y = (float)v.y;
		dest.z = (float)v.z;
		return dest;
	}

	public static Vec3 transform(OpenMatrix4f matrix, Vec3 v) {
		float[] m = matrix.m;
		return new Vec3(m[0] * v.x + m[1] * v.y + m[2] * v.z + m[3], m[4] * v.x + m[5] * v.y + m[6] * v.z + m[7], m[8] * v.x + m[9] * v.y + m[10] * v.z + m[11]);
	}

	public Vec3f toTranslationVector() { return new Vec3f(m[3], m[7], m[11]); }
}
