// Stand-in for Minecraft: look-at anchor.
package net.minecraft.commands.arguments;
public class EntityAnchorArgument {
	public enum Anchor { FEET, EYES }
}
