// Stand-in for Epic Fight: the vanilla key actions.
package yesman.epicfight.api.client.input.action;

public enum MinecraftInputAction implements InputAction { SPRINT, SNEAK, JUMP }
