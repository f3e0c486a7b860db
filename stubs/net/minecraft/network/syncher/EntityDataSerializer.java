// Stand-in for Minecraft: synched value type.
package net.minecraft.network.syncher;
public interface EntityDataSerializer<T> {}
