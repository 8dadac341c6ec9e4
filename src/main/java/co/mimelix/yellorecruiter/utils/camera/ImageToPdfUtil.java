/*
 * Builds a PDF with one image per page and writes it to a file, with each step wrapped in an
 * RxJava Observable that runs only when subscribed. addImage decodes a photo, rotates it through
 * BitmapUtils, draws it on a page sized to the bitmap and deletes the source file. savePdf writes
 * and closes the document, after which clear must run before more pages are added.
 */
package co.mimelix.yellorecruiter.utils.camera;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;

import com.pridenor.rc2module.utils.BitmapUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ImageToPdfUtil {

    private PdfDocument document;
    private int pageNumber;

    public static ImageToPdfUtil getInstance() {
        return new ImageToPdfUtil();
    }

    private ImageToPdfUtil() {
        document = new PdfDocument();
        pageNumber = 0;
    }


    public Observable<PdfDocument> addImage(File imageFile) {
        return Observable.fromCallable(() -> {
            Bitmap bitmap = null;
            // A missing or undecodable file adds no page, and the document is returned unchanged.
            if(imageFile.exists()){
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            }

            if(bitmap != null) {
                Bitmap rotatedBitmap = BitmapUtils.rotateImageOnly(bitmap, Uri.fromFile(imageFile));
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), pageNumber).create();
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                canvas.drawBitmap(rotatedBitmap, 0, 0, null);
                // The source image is deleted once it is drawn, so the same file cannot be added
                // twice.
                imageFile.delete();
                document.finishPage(page);
            }

            return document;
        });
    }


    public Observable<File> savePdf(File outputFile) {
        return Observable.fromCallable(() -> {
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                document.writeTo(outputStream);
            }
            document.close();
            return outputFile;
        });
    }

    public void clear() {
        if (document != null) {
            document.close();
        }
        document = new PdfDocument();
        pageNumber = 0;
    }
}
