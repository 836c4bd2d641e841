/*
 * png writes a bitmap whose columns are split into equal vertical stripes of the given colours, or
 * plain grey when no colours are given. clear deletes the entries directly inside a folder.
 */
package com.melvozo.collage.frames;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test data: PNG files written to and cleared from a folder. */
public class TestFiles {
    public static File png(String path, int width, int height, int... columnColours) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stripe width is width / count; for example, 30 and three colours give 10. With width
        // 32, columns 30 and 31 also take the last colour because min caps the index.
        int stripe = width / Math.max(1, columnColours.length);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, columnColours.length == 0 ? 0xFF808080
                        : columnColours[Math.min(x / stripe, columnColours.length - 1)]);
            }
        }
        File file = new File(path);
        // Parent folders are made, so the file can be written even if the root folder does not
        // exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static void clear(String folder) {
        // listFiles gives null for a missing folder, which then does nothing. Subfolders that
        // still hold files are left, since delete fails on them.
        File[] files = new File(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
