// Stand-in for Epic Fight: skill.
package yesman.epicfight.skill;

import yesman.epicfight.api.event.EntityEventListener;

public class Skill {
	/**
	 * The builder is ignored here; Epic Fight's skill takes its settings, such as category and
	 * resource, from it.
	 */
	public Skill(SkillBuilder<?> builder) {}
	public void onInitiate(SkillContainer container, EntityEventListener eventListener) {}
	public void updateContainer(SkillContainer container) {}

	public enum Resource { STAMINA }
}
