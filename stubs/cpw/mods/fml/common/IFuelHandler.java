package cpw.mods.fml.common;

import unnamed.ur;

/** Stand-in for FML's fuel handler: the burn time of a stack, 0 for none. */
public interface IFuelHandler {
	int getBurnTime(ur fuel);
}
