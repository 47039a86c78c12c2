package org.lwjgl.opengl;

/** Stand-in for LWJGL's OpenGL 1.2 binding: OpenGL's own constant. */
public class GL12 {
	public static final int GL_RESCALE_NORMAL = 0x803A;
}
