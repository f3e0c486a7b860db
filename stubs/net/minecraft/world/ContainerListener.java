// Stand-in for Minecraft: inventory listener.
package net.minecraft.world;
public interface ContainerListener {
	void containerChanged(Container c);
}
