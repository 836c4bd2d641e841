package com.melvozo.collage.frames;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
