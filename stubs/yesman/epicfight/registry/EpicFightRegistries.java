// Stand-in for Epic Fight: its registry keys.
package yesman.epicfight.registry;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import yesman.epicfight.skill.Skill;

public class EpicFightRegistries {
	public static class Keys {
		public static final ResourceKey<Registry<Skill>> SKILL = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("epicfight", "skill"));
	}
}
