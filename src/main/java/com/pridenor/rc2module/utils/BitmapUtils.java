/*
 * Prepares photos by scaling a bitmap so its larger side is at most 1000 pixels. It also turns the
 * image upright using the EXIF orientation of the file it came from. Both helpers add to one
 * Matrix, and a new bitmap is created only when at least one of them changed it. Otherwise the
 * input bitmap itself is returned.
 */
package com.pridenor.rc2module.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.IOException;

public class BitmapUtils {

    private BitmapUtils() {
        // Cannot be instantiated
    }

    private static final int MAX_PHOTO_SIZE = 1000;

    public static Bitmap scaleAndRotateBitmap(Bitmap bitmap, Uri fileUri) throws IOException {
        Matrix matrix = new Matrix();
        // Scaling is added before rotation, so postRotate turns the already scaled image.
        boolean scaledImage = scaleImage(matrix, bitmap);
        boolean rotatedImage = rotateImage(matrix, fileUri);
        if (scaledImage || rotatedImage) {
            // With filtering off, pixels are sampled without bilinear smoothing.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        } else {
            return bitmap;
        }
    }

    public static Bitmap rotateImageOnly(Bitmap bitmap, Uri fileUri) throws IOException {
        Matrix matrix = new Matrix();
        if (rotateImage(matrix, fileUri)) {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    private static boolean scaleImage(Matrix matrix, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A side equal to 1000 does not trigger scaling; only a side above it does.
        if (w > MAX_PHOTO_SIZE || h > MAX_PHOTO_SIZE) {
            float xScale;
            float yScale;
            if (w > h) {
                // Integer division runs before the float assignment, so results are truncated. For
                // example, w=4000, h=3000 gives yScale 750 and factors of 0.25 on both axes.
                // w=3000, h=2000 gives 666, so the y factor is 666/2000 against 1000/3000 on x.
                yScale = MAX_PHOTO_SIZE * h / w;
                xScale = MAX_PHOTO_SIZE;
            } else if (w < h) {
                xScale = MAX_PHOTO_SIZE * w / h;
                yScale = MAX_PHOTO_SIZE;
            } else {
                xScale = MAX_PHOTO_SIZE;
                yScale = MAX_PHOTO_SIZE;
            }

            // Turns the target sizes into ratios of the original size, keeping the aspect ratio up
            // to the truncation above.
            matrix.postScale(xScale / (float) w, yScale / (float) h);
            return true;
        } else {
            return false;
        }
    }

    private static boolean rotateImage(Matrix matrix, Uri fileUri) throws IOException {
        // Correct the orientation if necessary
        ExifInterface exif = new ExifInterface(fileUri.getPath());
        int degree;
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;
            // Normal and every other value, including the mirrored orientations, leave the matrix
            // untouched and report no rotation.
            default:
                return false;
        }
        matrix.postRotate(degree);
        return true;
    }

}
