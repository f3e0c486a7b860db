// Stand-in for Minecraft: status effect.
package net.minecraft.world.effect;
public class MobEffect {
	/**
	 * Category and color are dropped, unlike Minecraft, which keeps them.
	 */
	public MobEffect(MobEffectCategory category, int color) {}
}
