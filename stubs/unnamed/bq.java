package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's NBT compound: values by key, 0, false or empty when missing. */
public class bq extends NbtBase {
	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Sets a byte, short, int, float, boolean, string or tag. */
	public void a(String key, Object value) { values.put(key, value); }

	public boolean b(String key) { return values.containsKey(key); }

	/**
	 * Converts whatever number is stored under the key, where Minecraft throws when the key holds
	 * a tag of another type.
	 */
	private Number number(String key) { return (Number)values.getOrDefault(key, 0); }

	public byte c(String key) { return number(key).byteValue(); }

	public short d(String key) { return number(key).shortValue(); }

	public int e(String key) { return number(key).intValue(); }

	public float g(String key) { return number(key).floatValue(); }

	public String i(String key) { return (String)values.getOrDefault(key, ""); }

	public boolean n(String key) { return Boolean.TRUE.equals(values.get(key)); }

	public bq l(String key) { return values.get(key) instanceof bq tag ? tag : new bq(); }

	public by m(String key) { return values.get(key) instanceof by list ? list : new by(); }

	@Override
	public NbtBase b() {
		bq copy = new bq();
		values.forEach((k, v) -> copy.a(k, v instanceof NbtBase tag ? tag.b() : v));
		return copy;
	}
}
