// Stand-in for Epic Fight: network manager (no sockets: straight to the other side).
package yesman.epicfight.network;

import net.minecraft.world.entity.Entity;
import yesman.epicfight.network.server.SPChangeLivingMotion;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EpicFightNetworkManager {
	public static void sendToAllPlayerTrackingThisEntity(Object message, Entity entity) {
		// Every message but SPChangeLivingMotion is dropped here, and that one is applied in place
		// to the patch on the other side; Epic Fight sends any packet over the network to the
		// tracking players.
		if (!(message instanceof SPChangeLivingMotion msg)) return;
		for (LivingEntityPatch<?> patch : EpicFightCapabilities.others(entity)) {
			patch.getAnimator().resetLivingAnimations();
			msg.livingAnimations.forEach(patch.getAnimator()::addLivingAnimation);
		}
	}
}
