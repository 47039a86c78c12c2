package unnamed;

/** Stand-in for Minecraft's entity base: its world, place, motion (w x y) and yaw (z). */
public class Entity {
	public final yc world;
	public double posX, posY, posZ;
	public double w, x, y;
	public float z;

	public Entity(yc world) { this.world = world; }
}
