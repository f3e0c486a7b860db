// Stand-in for Minecraft: vanilla damage type keys.
package net.minecraft.world.damagesource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = k("generic"), MOB_ATTACK = k("mob_attack"), PLAYER_ATTACK = k("player_attack"), FALL = k("fall");
	private static ResourceKey<DamageType> k(String n) { return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(n)); }
}
