/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager), which the registry does not serve: only the members the app calls; it downloads the PDF and renders its pages with android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.util;

public final class FileUtil {
    /** "https://host/a/b/file.pdf?x=1" gives "file.pdf". */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
