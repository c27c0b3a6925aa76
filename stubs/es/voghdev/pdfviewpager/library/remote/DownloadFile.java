/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager), which the registry does not serve: only the members the app calls; it downloads the PDF and renders its pages with android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
