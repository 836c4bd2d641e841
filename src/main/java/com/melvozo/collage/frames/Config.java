/*
 * Holds app-wide settings as mutable static strings that the menu, file helpers and ad calls read
 * at run time.
 */
package com.melvozo.collage.frames;

public class Config {
	public static String keyAdmob = "ca-app-pub-0000000000000000/0000000000";
	public static String keyAdmobFullBanner = "ca-app-pub-0000000000000000/1111111111";
	/**
	 * Both paths are relative; MyFile.ini replaces both with one external-storage path when this
	 * folder cannot be created.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Picture_PictureCollageFrames/";
	public static String PATH_FILE_TMP = "mnt/sdcard/PhotoLOG/";
	public static String NAME_FILE_SHARE = "PhotoShare.png";
	public static String NAME_PHOTO_SAVE = "Photo";
	public static String FOLDER_FRAME = "frame/frame";
	public static String DEVELOPER = "SampleDev";
	
	
	
}
