package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's container screen. Drawing sets left (n) and top (o) from the screen
 * size (g, h) for its b x c size, then draws the background and the foreground layers. Each thing
 * drawn is kept as a line in drawn, so that it can be read back.
 */
public abstract class avf {
	public static ItemRenderer a = new ItemRenderer();
	public final rq inventorySlots;
	public final List<String> drawn = new ArrayList<>();
	public int b = 176, c = 166, g, h, n, o;
	public float j;
	public FontRenderer l = new FontRenderer(drawn);
	public GameClient f = GameClient.game;

	public avf(rq container) { inventorySlots = container; }

	/** Draws the screen with the mouse at x, y. */
	public void a(int x, int y, float partialTick) {
		n = (g - b) / 2;
		o = (h - c) / 2;
		a(partialTick, x, y);
		b(x, y);
	}

	/** The foreground layer. */
	protected void b(int x, int y) {}

	/** The background layer. */
	protected abstract void a(float partialTick, int x, int y);

	/** A textured rectangle from u, v of the bound texture. */
	public void b(int x, int y, int u, int v, int w, int h) {
		drawn.add("rect " + x + "," + y + " from " + u + "," + v + " size " + w + "x" + h + " of " + f.o.bound());
	}

	/** A vertical gradient. */
	public void a(int x1, int y1, int x2, int y2, int colour1, int colour2) {
		drawn.add("gradient " + x1 + "," + y1 + " to " + x2 + "," + y2);
	}
}
