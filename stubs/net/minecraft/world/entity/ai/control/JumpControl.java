// Stand-in for Minecraft: makes a mob jump.
package net.minecraft.world.entity.ai.control;
public class JumpControl {
	private final net.minecraft.world.entity.Mob mob;
	protected boolean jump;
	public JumpControl(net.minecraft.world.entity.Mob m) { mob = m; }
	public void jump() { jump = true; }
	public void tick() { mob.setJumping(jump); jump = false; }
}
