// Stand-in for Minecraft: damage source factory.
package net.minecraft.world.damagesource;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
public class DamageSources {
	private final Map<ResourceKey<DamageType>, Holder<DamageType>> types = new HashMap<>();
	/**
	 * Any key gets a new type with exhaustion 0.1 here; Minecraft takes each damage type from its
	 * registry data instead.
	 */
	public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(types.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath(), 0.1F))), direct, causing); }
	public DamageSource generic() { return source(DamageTypes.GENERIC, null, null); }
	public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
	public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob, mob); }
	public DamageSource playerAttack(Player p) { return source(DamageTypes.PLAYER_ATTACK, p, p); }
}
