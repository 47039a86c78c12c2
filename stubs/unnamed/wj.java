package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's smelting recipes: iron ore to iron ingot and gold ore to gold ingot. */
public class wj {
	private static final wj instance = new wj();
	private final Map<List<Integer>, ur> results = new HashMap<>();

	private wj() {
		results.put(List.of(amq.K.cm, 0), new ur(up.o));
		results.put(List.of(amq.J.cm, 0), new ur(up.p));
	}

	public static wj a() { return instance; }

	/** The result for a stack's item id and damage, or null. */
	public ur getSmeltingResult(ur stack) { return stack == null ? null : results.get(List.of(stack.c, stack.j())); }
}
