package net.minecraftforge.common;

/** Stand-in for Forge's config property: a name, a value and its type. */
public class Property {
	public enum Type {
		STRING, INTEGER, BOOLEAN
	}

	public final String name;
	public String value;
	public final Type type;

	public Property(String name, String value, Type type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	/** The value as a number; a value that is not one throws NumberFormatException. */
	public int getInt() { return Integer.parseInt(value.trim()); }
}
