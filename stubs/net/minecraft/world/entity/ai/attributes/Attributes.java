// Stand-in for Minecraft: vanilla attributes.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public class Attributes {
	public static final Holder<Attribute> ARMOR = r("armor", 0, 30), ARMOR_TOUGHNESS = r("armor_toughness", 0, 20), ATTACK_DAMAGE = r("attack_damage", 2, 2048), ATTACK_KNOCKBACK = r("attack_knockback", 0, 5), ATTACK_SPEED = r("attack_speed", 4, 1024), FOLLOW_RANGE = r("follow_range", 32, 2048), JUMP_STRENGTH = r("jump_strength", 0.42, 32), KNOCKBACK_RESISTANCE = r("knockback_resistance", 0, 1), MAX_HEALTH = r("max_health", 20, 1024), MOVEMENT_SPEED = r("movement_speed", 0.7, 1024);
	private static Holder<Attribute> r(String n, double base, double max) { return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic." + n), new RangedAttribute("attribute.name.generic." + n, base, n.equals("max_health") ? 1 : 0, max)); }
}
