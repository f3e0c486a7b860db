// Stand-in for Epic Fight: input state.
package yesman.epicfight.api.client.input;

import java.util.*;
import yesman.epicfight.api.client.input.action.InputAction;

public class InputManager {
	private static final Set<InputAction> ACTIVE = new HashSet<>();

	public static boolean isActionActive(InputAction action) { return ACTIVE.contains(action); }

	public static void setActionActive(InputAction action, boolean active) {
		if (active) ACTIVE.add(action);
		else ACTIVE.remove(action);
	}
}
