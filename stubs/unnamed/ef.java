package unnamed;

/** Stand-in for Minecraft's network packet. */
public class ef {}
