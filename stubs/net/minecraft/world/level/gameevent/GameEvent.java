// Stand-in for Minecraft: game event.
package net.minecraft.world.level.gameevent;
public record GameEvent(int notificationRadius) {
	public static final net.minecraft.core.Holder<GameEvent> EAT = net.minecraft.core.Holder.direct(new GameEvent(16));
}
