/*
 * Typed skill data slots with defaults: three flags start false, an integer starts at 0 and a
 * float counter starts at 0.
 */
package renvitia.wom.skill;

import yesman.epicfight.skill.SkillDataKey;

/**
 * The Natural Sprinter's data.
 */
public class WOMSkillDataKeys {
	public static final SkillDataKey<Boolean> ACTIVE = new SkillDataKey<>(false);
	public static final SkillDataKey<Boolean> BUFFING = new SkillDataKey<>(false);
	public static final SkillDataKey<Boolean> VERSO = new SkillDataKey<>(false);
	public static final SkillDataKey<Integer> TIMER = new SkillDataKey<>(0);
	/**
	 * Grows by the step cost each time one of WOMAnimations' step clips starts.
	 */
	public static final SkillDataKey<Float> CONSUMPTION_VALUE = new SkillDataKey<>(0.0F);
}
