// Stand-in for Minecraft: server level access.
package net.minecraft.world.level;
public interface ServerLevelAccessor extends LevelReader {
	net.minecraft.server.level.ServerLevel getLevel();
}
