// Stand-in for Minecraft: loads the vanilla registries.
package net.minecraft.server;
public class Bootstrap {
	/**
	 * Only forces these classes to load.
	 */
	public static void bootStrap() { java.util.List.of(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH, net.neoforged.neoforge.common.NeoForgeMod.SWIM_SPEED, net.minecraft.world.effect.MobEffects.REGENERATION, net.minecraft.world.item.Items.AIR, net.minecraft.world.entity.EntityType.ITEM); }
}
