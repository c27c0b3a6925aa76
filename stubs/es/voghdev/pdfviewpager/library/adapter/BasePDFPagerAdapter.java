/* Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager), which the registry does not serve: only the members the app calls; it downloads the PDF and renders its pages with android.graphics.pdf.PdfRenderer (blank pages, as many as the file has, where the machine has no PDF engine). */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Renders each page of a PDF file in the cache folder into an ImageView. */
public class BasePDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private PdfRenderer renderer;
    private int pageCount;

    public BasePDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            // The renderer and its file descriptor are never released, since this stub has no
            // close(), the library's call for freeing them.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException e) {
            // No PDF engine here (Robolectric has none): the pages of the file's page tree, shown blank.
            renderer = null;
            try {
                Matcher page = Pattern.compile("/Type\\s*/Page(?![a-z])").matcher(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (page.find()) pageCount++;
            } catch (IOException unreadable) {
                pageCount = 0;
            }
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        PdfRenderer.Page page = renderer == null ? null : renderer.openPage(position);
        // Unlike the library, which renders the real page, the blank page here takes the
        // container's width, or 595 if the container has none. Its height keeps the 842:595 ratio,
        // so a 1190-wide container gives a 1190 x 1684 bitmap.
        int width = Math.max(1, container.getWidth() > 0 ? container.getWidth() : page == null ? 595 : page.getWidth());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, page == null ? width * 842 / 595 : width * page.getHeight() / page.getWidth()),
                Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (page != null) {
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
        }
        imageView.setImageBitmap(bitmap);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
