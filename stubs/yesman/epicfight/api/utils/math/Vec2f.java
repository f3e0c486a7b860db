// Stand-in for Epic Fight: float 2-vector.
package yesman.epicfight.api.utils.math;

public class Vec2f {
	public float x, y;

	public Vec2f(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
