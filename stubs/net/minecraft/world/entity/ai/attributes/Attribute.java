// Stand-in for Minecraft: entity attribute.
package net.minecraft.world.entity.ai.attributes;
public class Attribute {
	private final double defaultValue;
	protected Attribute(String descriptionId, double base) { defaultValue = base; }
	public double getDefaultValue() { return defaultValue; }
	public double sanitizeValue(double v) { return v; }
}
