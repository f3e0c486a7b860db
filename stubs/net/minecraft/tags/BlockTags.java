// Stand-in for Minecraft: block tags.
package net.minecraft.tags;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class BlockTags {
	public static final TagKey<Block> SLABS = t("slabs"), STAIRS = t("stairs"), ICE = t("ice"), LEAVES = t("leaves");
	private static TagKey<Block> t(String n) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(n)); }
}
