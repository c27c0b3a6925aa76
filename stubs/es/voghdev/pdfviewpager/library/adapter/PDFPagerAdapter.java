/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager), which the registry does not serve: only the members the app calls; it downloads the PDF and renders its pages with android.graphics.pdf.PdfRenderer. */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;

public class PDFPagerAdapter extends BasePDFPagerAdapter {
    public PDFPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
