package unnamed;

/** Stand-in for Minecraft's network manager. */
public class ce {}
