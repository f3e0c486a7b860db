// Stand-in for Minecraft: attribute clamped to a range.
package net.minecraft.world.entity.ai.attributes;
public class RangedAttribute extends Attribute {
	private final double min, max;
	public RangedAttribute(String descriptionId, double base, double min, double max) { super(descriptionId, base); this.min = min; this.max = max; }
	public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.min(Math.max(v, min), max); }
}
