/*
 * Checks the URL builder and the code drawer together. The URL is built from host, event slug and
 * form id, drawn as a bitmap and read back with ZXing, which proves the bitmap encodes exactly
 * that URL. A null form id yields no URL.
 */
package co.mimelix.yellorecruiter.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import co.mimelix.yellorecruiter.AppHost;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The kiosk's QR code: the self check-in URL of the event's form, drawn as a code that reads back as that URL. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    @BeforeClass
    public static void startBackend() {
        // Called only to start the shared backend; its result is unused.
        AppHost.backend();
    }

    @Test
    public void drawsTheSelfCheckInUrlOfTheEventsForm() throws Exception {
        String url = QRCodeUtils.Companion.generateQRCodeURL("acme.example", "fall-fair", "form-guid");
        assertEquals("https://acme.example/app/collect/event/fall-fair/form/form-guid", url);

        Bitmap code = QRCodeUtils.Companion.createQRCode(RuntimeEnvironment.getApplication(), url, 200F);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // getPixels fills the array row by row with a stride equal to the width, the packed ARGB
        // layout RGBLuminanceSource takes.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns luminance into black and white for the reader; if decoding fails
        // it throws and the test fails.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals(url, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void hasNoUrlWithoutTheForm() {
        assertNull(QRCodeUtils.Companion.generateQRCodeURL("acme.example", "fall-fair", null));
    }
}
