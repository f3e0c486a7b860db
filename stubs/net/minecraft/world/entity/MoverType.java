// Stand-in for Minecraft: cause of a move.
package net.minecraft.world.entity;
/**
 * Fewer values than Minecraft, which also has piston and shulker causes.
 */
public enum MoverType { SELF, PLAYER }
