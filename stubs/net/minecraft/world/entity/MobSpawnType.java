// Stand-in for Minecraft: spawn reasons.
package net.minecraft.world.entity;
/**
 * Fewer values than Minecraft, which also has jockey, patrol and conversion reasons.
 */
public enum MobSpawnType { NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, SPAWN_EGG, COMMAND }
