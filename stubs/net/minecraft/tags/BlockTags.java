// Stand-in for Minecraft: block tags.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class BlockTags {
	public static final TagKey<Block> SLABS = t("slabs"), STAIRS = t("stairs"), ICE = t("ice"), LEAVES = t("leaves"), MINEABLE_WITH_AXE = t("mineable/axe"), MINEABLE_WITH_PICKAXE = t("mineable/pickaxe"), MINEABLE_WITH_SHOVEL = t("mineable/shovel"), MINEABLE_WITH_HOE = t("mineable/hoe");
	private static TagKey<Block> t(String n) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(n)); }
}
