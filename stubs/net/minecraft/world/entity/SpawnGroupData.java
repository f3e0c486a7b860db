// Stand-in for Minecraft: spawn group data.
package net.minecraft.world.entity;
public interface SpawnGroupData {}
