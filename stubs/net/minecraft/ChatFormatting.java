// Stand-in for Minecraft: chat colours.
package net.minecraft;
public enum ChatFormatting { GOLD, RED, GREEN, YELLOW, AQUA, GRAY, WHITE, BOLD }
