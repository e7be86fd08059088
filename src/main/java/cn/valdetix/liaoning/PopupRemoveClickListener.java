/*
 * Removes the image held in activity.photoItem from both the photo container view and the photos
 * list, then closes the popup.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.PopupWindow;

class PopupRemoveClickListener implements View.OnClickListener {

    private final PopupWindow popupWindow;

    final ForetasteCommondActivity activity;

    PopupRemoveClickListener(ForetasteCommondActivity foretasteCommondActivity, PopupWindow popupWindow) {
        this.activity = foretasteCommondActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        activity.photoContainer.removeView(activity.photoItem);
        activity.photos.remove(activity.photoItem);
        // The refresh runs only when more than one photo remains and the last is not nullable. For
        // example, two entries with a nullable last one skip it, while two non-nullable entries
        // trigger refreshPhotoViews.
        if (activity.photos.size() > 1 && !activity.photos.get(activity.photos.size() - 1).isNullable()) {
            activity.refreshPhotoViews();
        }
        popupWindow.dismiss();
    }
}
