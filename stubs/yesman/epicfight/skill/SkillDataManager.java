// Stand-in for Epic Fight: skill data values (synced to the other side).
package yesman.epicfight.skill;

import java.util.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillDataManager {
	private final SkillContainer container;
	private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

	SkillDataManager(SkillContainer container) { this.container = container; }

	public <T> void setDataSync(SkillDataKey<T> key, T value) {
		data.put(key, value);
		// Writes straight into the other side's matching container; Epic Fight sends the value as
		// a packet instead.
		for (LivingEntityPatch<?> other : EpicFightCapabilities.others(container.getExecutor().getOriginal())) {
			SkillContainer mirror = other instanceof PlayerPatch<?> player ? player.getSkill(container.getSkill()) : null;
			if (mirror != null) mirror.getDataManager().data.put(key, value);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getDataValue(SkillDataKey<T> key) { return (T)data.getOrDefault(key, key.defaultValue); }
}
