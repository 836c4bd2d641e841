/*
 * Fixed string constants: a feedback address and a clipping type tag.
 */
package com.melvozo.collage.frames;

public class Constant {
	public static final String EMAIL_FEEDBACK = "feedback@mail.example";
	public static final String TYPE_CLIPING = "TYPE_CLIPING";
}
