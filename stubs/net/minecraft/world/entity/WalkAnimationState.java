// Stand-in for Minecraft: limb swing speed.
package net.minecraft.world.entity;
/**
 * Tracks only speed; Minecraft also advances a limb swing position.
 */
public class WalkAnimationState {
	private float speed;
	public void update(float target, float factor) { speed += (target - speed) * factor; }
	public float speed() { return speed; }
}
