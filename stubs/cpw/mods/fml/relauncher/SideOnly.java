package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's side-only marker. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
