package com.melvozo.collage.frames;

public class Constant {
	public static final String EMAIL_FEEDBACK = "feedback@mail.example";
	public static final String TYPE_CLIPING = "TYPE_CLIPING";
	/**
	 * Same values as MotionEvent.ACTION_DOWN and ACTION_UP, compared with getAction().
	 */
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
}
