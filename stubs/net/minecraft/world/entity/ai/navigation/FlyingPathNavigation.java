// Stand-in for Minecraft: flying navigation.
package net.minecraft.world.entity.ai.navigation;
public class FlyingPathNavigation extends PathNavigation {
	/**
	 * Adds nothing to the base here; Minecraft's flies along paths.
	 */
	public FlyingPathNavigation(net.minecraft.world.entity.Mob m, net.minecraft.world.level.Level l) { super(m, l); }
}
