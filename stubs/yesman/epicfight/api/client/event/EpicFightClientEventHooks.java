// Stand-in for Epic Fight: client event hooks.
package yesman.epicfight.api.client.event;

import yesman.epicfight.api.event.EntityEventListener.EventHook;
import yesman.epicfight.world.capabilities.entitypatch.player.LocalPlayerPatch;

public class EpicFightClientEventHooks {
	public static class Control {
		public static final EventHook<LocalPlayerPatch> MAPPED_MOVEMENT_INPUT_UPDATE = new EventHook<>();
	}
}
