package brinorex.mods.betterfurnaces;

/**
 * version must agree with majorVersion and minorVersion.
 */
public class Version {
	public static final String 
	version      =   "2.2",
	majorVersion  = "2",
	minorVersion = "2";
	
	public static final String 
	texFile       = "/brinorex/mods/betterfurnaces/sprites/Blocks.png";
}
