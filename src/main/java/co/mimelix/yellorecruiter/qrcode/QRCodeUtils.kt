package co.mimelix.yellorecruiter.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import co.mimelix.yellorecruiter.utils.Util

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class QRCodeUtils {
  companion object {

    /**
     * Generates the url of where to go on web with the data collection form.
     *
     * @param host base host to generate from
     * @param data the id placed in the event segment of the url
     * @param guid The guid of the form to fill in on the host
     * @return URL, or null when any of the arguments is missing
     */
    fun generateQRCodeURL(host: String?, data: String?, guid: String?): String? {
      return if (host != null && data != null && guid != null) {
        "https://$host/app/collect/event/$data/form/$guid"
      } else null
    }

    /**
     * Generates a QR Code from a String.
     *
     * @param size size in dp
     * @return the QR code bitmap, or null when encoding fails
     */
    fun createQRCode(context: Context, urlToIncludeInQRCode: String, size: Float): Bitmap? {
      // Encoder and bitmap work in pixels, so the dp size is converted first; width and height use
      // the same value to keep the code square.
      val sizeInPx = Util.dpToPx(context, size)
      val writer = QRCodeWriter()
      try {
        val bitMatrix = writer.encode(urlToIncludeInQRCode, BarcodeFormat.QR_CODE, sizeInPx, sizeInPx)
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 is enough because only black and white are written, and it uses half the memory
        // of ARGB_8888.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
          for (y in 0 until height) {
            // Each matrix cell that is set becomes a black pixel and every other cell white, so
            // the bitmap holds no transparency.
            bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
          }
        }
        return bmp
      } catch (e: Exception) {
        // Encoding failures are only logged; callers must handle the null returned below.
        e.printStackTrace()
      }
      return null
    }
  }
}
