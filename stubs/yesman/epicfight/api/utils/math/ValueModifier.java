// Stand-in for Epic Fight: value modifier.
package yesman.epicfight.api.utils.math;

public class ValueModifier {
	private final boolean setter;
	private final float value;

	private ValueModifier(boolean setter, float value) {
		this.setter = setter;
		this.value = value;
	}

	public static ValueModifier setter(float value) { return new ValueModifier(true, value); }
	public static ValueModifier multiplier(float value) { return new ValueModifier(false, value); }
	public float getTotalValue(float base) { return setter ? value : base * value; }
}
