// Stand-in for Minecraft: tool material.
package net.minecraft.world.item;
public interface Tier {}
