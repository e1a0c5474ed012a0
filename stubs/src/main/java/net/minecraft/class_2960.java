/*
 * Any namespace and path are kept as given, with none of the character checks the game's ids use
 * to reject invalid ones.
 */
package net.minecraft;

/**
 * Stand-in for the game's resource id: a namespace and a path.
 */
public record class_2960(String namespace, String path) {

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
