// Stand-in for Minecraft: block.
package net.minecraft.world.level.block;
import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
	public final boolean solid;
	public final SoundType soundType;
	public final Set<TagKey<Block>> tags;
	private final BlockState state = new BlockState(this);
	/**
	 * Tags are fixed here, not loaded from data.
	 */
	@SafeVarargs public Block(boolean solid, SoundType s, TagKey<Block>... tags) { this.solid = solid; soundType = s; this.tags = Set.of(tags); }
	public BlockState defaultBlockState() { return state; }
}
