/*
 * Pages full-screen through a list of image paths, inflating one zoomable image view per page and
 * removing it when the pager discards the page. Paths starting with "http" are fetched with
 * Picasso and shown as a bitmap once loaded, while any other path is passed to the view as a URI.
 */
package app.zaldeza.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import app.drawable.LayoutIds;
import app.drawable.ViewIds;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private ArrayList<String> imagePaths;
    public ImagePagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated layout itself as the page key, so an identity check
        // is enough to match a view to its page.
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConstraintLayout main = (ConstraintLayout) LayoutInflater.from(activity).inflate(LayoutIds.layout_fullscreen_image, container, false);
        SubsamplingScaleImageView imageView = main.findViewById(ViewIds.zaldeza_image_fullscreen);
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        String imagePath = imagePaths.get(position);
        // The startsWith check also sends "https" paths here; a failed load leaves the page blank,
        // because onBitmapFailed does nothing.
        if (imagePath.startsWith("http")) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    imageView.setImage(ImageSource.bitmap(bitmap));
                }

                @Override
                public void onPrepareLoad(Drawable drawable) {
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                }
            };
            // Storing the Target as the view's tag keeps a reference to it for as long as the view
            // exists, so the anonymous object is not held only by the load request.
            imageView.setTag(target);
            Picasso.get()
                    .load(imagePath)
                    .into(target);
        } else {
            imageView.setImage(ImageSource.uri(imagePath));
        }
        container.addView(main);
        return main;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }
}
