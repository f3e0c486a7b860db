// Stand-in for Minecraft: ground navigation.
package net.minecraft.world.entity.ai.navigation;
public class GroundPathNavigation extends PathNavigation {
	/**
	 * Adds nothing to the base here; Minecraft's walks along found paths.
	 */
	public GroundPathNavigation(net.minecraft.world.entity.Mob m, net.minecraft.world.level.Level l) { super(m, l); }
}
