// Stand-in for Minecraft's ResourceLocation, an id as namespace and path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
}
