package unnamed;

/** Stand-in for Minecraft's inventory. */
public interface la {
	int k_();

	ur a(int slot);

	ur a(int slot, int amount);

	ur a_(int slot);

	void a(int slot, ur stack);

	String b();

	int c();

	void d();

	boolean a_(qx player);

	void l_();

	void f();
}
