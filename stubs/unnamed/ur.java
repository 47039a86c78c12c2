package unnamed;

/** Stand-in for Minecraft's item stack: a count, an item id, a damage and an NBT tag. */
public class ur {
	public int a;
	public int c;
	private int damage;
	private bq tag;

	public ur(amq block) { this(block.cm, 1, 0); }

	public ur(up item) { this(item.cj, 1, 0); }

	public ur(amq block, int count, int damage) { this(block.cm, count, damage); }

	public ur(int id, int count, int damage) {
		c = id;
		a = count;
		this.damage = damage;
	}

	public up b() { return up.e[c]; }

	public int j() { return damage; }

	public void b(int damage) { this.damage = damage; }

	public int k() { return b().maxDamage; }

	public boolean f() { return k() > 0; }

	public int d() { return b().maxStack; }

	public ur l() { return copy(a); }

	public boolean a(ur other) { return other != null && c == other.c && damage == other.damage; }

	/** Splits off a stack of the given count. */
	public ur a(int count) {
		a -= count;
		return copy(count);
	}

	private ur copy(int count) {
		ur stack = new ur(c, count, damage);
		if (tag != null)
			stack.tag = (bq)tag.b();
		return stack;
	}

	public boolean o() { return tag != null; }

	public bq p() { return tag; }

	public void d(bq tag) { this.tag = tag; }

	/** The name key, e.g. item.ingotIron. */
	public String a() { return b().nameKey(this); }

	/**
	 * Returns the stack even when its id has no item, where Minecraft returns null then.
	 */
	public static ur a(bq nbt) {
		ur stack = new ur(nbt.d("id"), nbt.c("Count"), nbt.d("Damage"));
		if (nbt.b("tag"))
			stack.tag = nbt.l("tag");
		return stack;
	}

	public bq b(bq nbt) {
		nbt.a("id", (short)c);
		nbt.a("Count", (byte)a);
		nbt.a("Damage", (short)damage);
		if (tag != null)
			nbt.a("tag", tag);
		return nbt;
	}

	@Override
	public String toString() { return a + " x " + a() + "@" + damage; }
}
