package brinorex.mods.betterfurnaces;

/**
 * version must agree with mayorVersion and minorVersion.
 */
public class Version {
	public static final String 
	version      =   "2.2",
	mayorVersion  = "2",
	minorVersion = "2";
	
	public static final String 
	texFile       = "/brinorex/mods/betterfurnaces/sprites/Blocks.png";
}
