// Stand-in for Minecraft: local difficulty.
package net.minecraft.world;
public class DifficultyInstance {}
