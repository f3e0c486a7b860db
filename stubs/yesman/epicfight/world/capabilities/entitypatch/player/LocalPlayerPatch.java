// Stand-in for Epic Fight: client player patch.
package yesman.epicfight.world.capabilities.entitypatch.player;

import net.minecraft.client.player.LocalPlayer;
import yesman.epicfight.api.client.event.EpicFightClientEventHooks;

public class LocalPlayerPatch extends PlayerPatch<LocalPlayer> {
	public LocalPlayerPatch(LocalPlayer original) { super(original); }

	@Override
	public void onTick() {
		super.onTick();
		eventListener.fire(EpicFightClientEventHooks.Control.MAPPED_MOVEMENT_INPUT_UPDATE, this);
	}
}
