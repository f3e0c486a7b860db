// Stand-in for Epic Fight: its damage type tags.
package yesman.epicfight.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class EpicFightDamageTypeTags {
	public static final TagKey<DamageType> GUARD_PUNCTURE = tag("guard_puncture"), UNBLOCKALBE = tag("unblockable"), BYPASS_DODGE = tag("bypass_dodge");

	private static TagKey<DamageType> tag(String name) { return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("epicfight", name)); }
}
