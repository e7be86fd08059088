/*
 * Pager adapter that shows each PhotoInfo bitmap in its own ZoomImageView page. Pages are built
 * when the pager asks for them and removed when it drops them, and the page view itself serves as
 * the key object.
 */
package cn.valdetix.liaoning;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.valdetix.liaoning.customview.ZoomImageView;
import cn.valdetix.liaoning.model.PhotoInfo;

import java.util.List;

public class PhotoViewActivity$ImageAdapter extends PagerAdapter {

    final PhotoViewActivity activity;
    private List photos;

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {

        return createItemView(viewgroup, i);
    }

    /**
     * Items come from the list passed in here, while getCount reads the activity's photos field;
     * PhotoViewActivity passes that same list, so the two agree.
     */
    public PhotoViewActivity$ImageAdapter(PhotoViewActivity photoviewactivity, List list) {

        super();
        activity = photoviewactivity;
        photos = list;
    }

    public View createItemView(ViewGroup viewgroup, int i) {

        // A null entry gets no ZoomImageView.
        PhotoInfo photoinfo = (PhotoInfo) photos.get(i);
        ZoomImageView zoomimageview = null;
        Bitmap bitmap = null;
        if (photoinfo != null) {

            bitmap = photoinfo.getBitmap();
            zoomimageview = new ZoomImageView(viewgroup.getContext());
            zoomimageview.setImageBitmap(bitmap);
        }
        // The page is added to the pager with width and height -1, which is MATCH_PARENT.
        viewgroup.addView(zoomimageview, -1, -1);
        return zoomimageview;
    }

    @Override
    public int getCount() {

        return activity.photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {

        // instantiateItem returns the view itself, so an identity check is enough.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {

        viewgroup.removeView((View) obj);
    }
}
