/*
 * Registers the four mob entity types through one helper that builds each EntityType from a
 * factory, spawn category and hitbox size. The holders resolve only after this register, attached
 * in WomMod, has fired. WomMod's attribute and patch listeners read them after that.
 */
package renvitia.wom.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import renvitia.wom.WomMod;
import renvitia.wom.world.entity.mob.Lycanth;
import renvitia.wom.world.entity.mob.LupusRex;
import renvitia.wom.world.entity.mob.Saulomonk;

public class WOMEntities {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, WomMod.MODID);

	/**
	 * Lupus Rex is a CREATURE and the other three are MONSTER; sizes are width then height in
	 * blocks, here 1.4 by 1.6.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LupusRex>> LUPUS_REX = register("lupus_rex", LupusRex::new, MobCategory.CREATURE, 1.4F, 1.6F);
	public static final DeferredHolder<EntityType<?>, EntityType<Saulomonk>> SAULOMONK = register("saulomonk", Saulomonk::new, MobCategory.MONSTER, 0.6F, 1.95F);
	public static final DeferredHolder<EntityType<?>, EntityType<Lycanth>> LYCANTH = register("lycanth", Lycanth::new, MobCategory.MONSTER, 1.0F, 2.6F);
	/**
	 * Uses the same class and size as LYCANTH and differs only in its registry name.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<Lycanth>> UNHOLY_LYCANTH = register("unholy_lycanth", Lycanth::new, MobCategory.MONSTER, 1.0F, 2.6F);

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
		// The builder runs only when the register fires, and the id passed to build repeats
		// MODID:name, matching the registry key.
		return ENTITIES.register(name, () -> EntityType.Builder.of(factory, category).sized(width, height).build(WomMod.MODID + ":" + name));
	}
}
