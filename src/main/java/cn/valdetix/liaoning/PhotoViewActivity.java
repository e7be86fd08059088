/*
 * Shows a swipeable set of images in a MyViewPager, one page per PhotoInfo. loadPhotos fills the
 * photos list from fixed drawable resources before the adapter is created, and the adapter reads
 * that same list for both its count and its pages.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import cn.valdetix.liaoning.model.PhotoInfo;
import cn.valdetix.liaoning.customview.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends Activity {

    private MyViewPager viewPager;

    /**
     * 存放所有图片的集合
     */
    List photos;

    /**
     * Four entries, all the same empty_photo drawable, so the pager has four identical pages.
     */
    private static int[] imageResIds = {
            R.drawable.empty_photo, R.drawable.empty_photo, R.drawable.empty_photo,
            R.drawable.empty_photo
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photoview);

        this.viewPager = (MyViewPager) this.findViewById(R.id.viewPager);

        // The list must be filled before the adapter is set, because the adapter's count and pages
        // are read from it.
        this.photos = new ArrayList();
        this.loadPhotos();

        this.viewPager.setAdapter(new PhotoViewActivity$ImageAdapter(this, photos));
    }

    private void loadPhotos() {

        for (int i = 0; i < imageResIds.length; i++) {

            Drawable d = getResources().getDrawable(imageResIds[i]);
            // The cast needs each resource to be a bitmap drawable; any other drawable type would
            // throw ClassCastException here.
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            PhotoInfo page = new PhotoInfo();
            page.setBitmap(b);
            this.photos.add(page);
        }
    }
}
