// Stand-in for Epic Fight: skill builder.
package yesman.epicfight.skill;

public class SkillBuilder<B extends SkillBuilder<B>> {
	public SkillBuilder() {}
}
