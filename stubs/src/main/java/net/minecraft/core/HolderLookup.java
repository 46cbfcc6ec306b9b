// Stand-in for Minecraft's HolderLookup; the host hands in none.
package net.minecraft.core;
public interface HolderLookup { interface Provider {} }
