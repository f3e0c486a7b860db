// Stand-in for Epic Fight: skill container.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
	private final PlayerPatch<?> executor;
	private final Skill skill;
	private final SkillDataManager dataManager = new SkillDataManager(this);

	public SkillContainer(PlayerPatch<?> executor, Skill skill) {
		this.executor = executor;
		this.skill = skill;
	}

	public PlayerPatch<?> getExecutor() { return executor; }
	public Skill getSkill() { return skill; }
	public SkillDataManager getDataManager() { return dataManager; }
}
