package org.lwjgl.opengl;

/** Stand-in for LWJGL's OpenGL 1.1 binding: OpenGL's own constants; with no OpenGL context the calls do nothing. */
public class GL11 {
	public static final int GL_LIGHTING = 0x0B50, GL_DEPTH_TEST = 0x0B71;

	public static void glColor4f(float red, float green, float blue, float alpha) {}

	public static void glEnable(int cap) {}

	public static void glDisable(int cap) {}
}
