// Stand-in for Minecraft: spawn categories.
package net.minecraft.world.entity;
/**
 * Fewer values than Minecraft, which also has water ambient and axolotl categories.
 */
public enum MobCategory { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC }
