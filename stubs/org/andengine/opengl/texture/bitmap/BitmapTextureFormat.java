// Stand-in for the AndEngine bitmap texture format.
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    RGBA_8888
}
