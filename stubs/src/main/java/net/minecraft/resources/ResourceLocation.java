// Stand-in for Minecraft's ResourceLocation: namespace a-z 0-9 _ . -, path also /; minecraft when no namespace is written.
package net.minecraft.resources;
public record ResourceLocation(String namespace, String path) {
	public ResourceLocation {
		if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) throw new IllegalArgumentException("Invalid location: " + namespace + ":" + path);
	}
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation tryParse(String location) {
		var colon = location.indexOf(':');
		try { return new ResourceLocation(colon > 0 ? location.substring(0, colon) : "minecraft", location.substring(colon + 1)); } catch (IllegalArgumentException exception) { return null; }
	}
	@Override public String toString() { return namespace + ":" + path; }
}
