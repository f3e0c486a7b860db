// Stand-in for Minecraft: chat text.
package net.minecraft.network.chat;
public class MutableComponent implements Component {
	private final String text;
	MutableComponent(String s) { text = s; }
	/**
	 * Drops the styles; Minecraft applies them.
	 */
	public MutableComponent withStyle(net.minecraft.ChatFormatting... f) { return this; }
	public String getString() { return text; }
}
