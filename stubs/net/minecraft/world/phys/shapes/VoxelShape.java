// Stand-in for Minecraft: collision shape.
package net.minecraft.world.phys.shapes;
public class VoxelShape {}
