// Stand-in for Minecraft: math helpers.
package net.minecraft.util;
public class Mth {
	/**
	 * Exact, unlike Minecraft's table-based sine and cosine.
	 */
	public static float sin(float a) { return (float) Math.sin(a); }
	public static float cos(float a) { return (float) Math.cos(a); }
	public static float sqrt(float a) { return (float) Math.sqrt(a); }
	public static int floor(double a) { return (int) Math.floor(a); }
	public static int ceil(double a) { return (int) Math.ceil(a); }
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
	public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
	public static float wrapDegrees(float a) { float f = a % 360; return f >= 180 ? f - 360 : f < -180 ? f + 360 : f; }
	public static double atan2(double y, double x) { return Math.atan2(y, x); }
	public static float lerp(float t, float a, float b) { return a + t * (b - a); }
	public static double lerp(double t, double a, double b) { return a + t * (b - a); }
}
