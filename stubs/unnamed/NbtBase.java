package unnamed;

/** Stand-in for Minecraft's NBT base type. */
public abstract class NbtBase {
	/** A deep copy. */
	public abstract NbtBase b();
}
