// Stand-in for Epic Fight: skill data key.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
	final T defaultValue;

	public SkillDataKey(T defaultValue) { this.defaultValue = defaultValue; }
}
