// Stand-in for Minecraft: an entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;
	public AttributeInstance(Holder<Attribute> a, double base) { attribute = a; baseValue = base; }
	public Holder<Attribute> getAttribute() { return attribute; }
	public double getBaseValue() { return baseValue; }
	public void setBaseValue(double v) { baseValue = v; }
	public AttributeModifier getModifier(ResourceLocation id) { return modifiers.get(id); }
	public void addTransientModifier(AttributeModifier m) { if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
	/**
	 * Permanent and transient modifiers are not told apart here, unlike Minecraft.
	 */
	public void addPermanentModifier(AttributeModifier m) { addTransientModifier(m); }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	public void removeModifier(AttributeModifier m) { removeModifier(m.id()); }
	public double getValue() {
		double b = baseValue, v;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == ADD_VALUE) b += m.amount();
		v = b;
		// Multipliers apply in insertion order here, but Minecraft applies every base multiplier
		// before any total multiplier.
		for (AttributeModifier m : modifiers.values()) v = m.operation() == ADD_MULTIPLIED_BASE ? v + b * m.amount() : m.operation() == ADD_MULTIPLIED_TOTAL ? v * (1 + m.amount()) : v;
		return attribute.value().sanitizeValue(v);
	}
}
