package unnamed;

import java.util.List;

/** Stand-in for Minecraft's font renderer: the text drawn is kept as a line; each character is 6 wide. */
public class FontRenderer {
	private final List<String> drawn;

	public FontRenderer(List<String> drawn) { this.drawn = drawn; }

	public void b(String text, int x, int y, int colour) { drawn.add("text " + text + " at " + x + "," + y); }

	/** With shadow. */
	public void a(String text, int x, int y, int colour) { b(text, x, y, colour); }

	public int a(String text) { return text.length() * 6; }
}
