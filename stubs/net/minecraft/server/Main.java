// Stand-in for Minecraft's server main.
package net.minecraft.server;

public class Main {
	public static void main(String[] args) {}
}
