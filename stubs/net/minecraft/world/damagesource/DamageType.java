// Stand-in for Minecraft: kind of damage.
package net.minecraft.world.damagesource;
public record DamageType(String msgId, float exhaustion) {}
