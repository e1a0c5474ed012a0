package net.minecraft.resources;

/**
 * Stand-in for the game's resource id under its readable name.
 */
public record ResourceLocation(String namespace, String path) {

	/**
	 * Any namespace and path are accepted, while the game rejects characters outside its allowed
	 * set.
	 */
	public static ResourceLocation m_214293_(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
