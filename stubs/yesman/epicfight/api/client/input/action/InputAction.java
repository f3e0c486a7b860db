// Stand-in for Epic Fight: an input action.
package yesman.epicfight.api.client.input.action;

public interface InputAction {
}
