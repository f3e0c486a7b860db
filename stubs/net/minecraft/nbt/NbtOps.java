// Stand-in for Minecraft: NBT data format.
package net.minecraft.nbt;
public class NbtOps implements com.mojang.serialization.DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
}
