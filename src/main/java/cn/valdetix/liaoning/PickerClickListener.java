/*
 * Handles the buttons of the photo picker popup in ForetasteCommondActivity. The photo button
 * launches the camera with request code 1, and the gallery button launches an image content picker
 * with request code 0, so the activity's result callback can tell the two apart. Both first
 * require a network type other than 0; otherwise a no-connection toast is shown and nothing
 * starts. Cancel and any other view dismiss the popup.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import cn.valdetix.liaoning.util.NetworkUtil;

class PickerClickListener implements View.OnClickListener {

    final ForetasteCommondActivity activity;

    PickerClickListener(ForetasteCommondActivity foretasteCommondActivity) {
        this.activity = foretasteCommondActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.photo:
                if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // With external storage mounted, the camera is asked to write its picture to
                    // img.png in the storage root, replacing any earlier capture. Otherwise no
                    // output URI is set, and the camera app returns its result in the result
                    // intent.
                    if (activity.isExternalStorageMounted()) {
                        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                "img.png"));
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    }
                    activity.startActivityForResult(intent, 1);
                } else {
                    ToastUtil.makeToast(activity.getApplicationContext(),
                            "当前网络不可用，请重新连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.gallery:
                if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                    intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    activity.startActivityForResult(intent, 0);
                } else {
                    ToastUtil.makeToast(activity.getApplicationContext(),
                            "当前网络不可用，请重新连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                activity.pickerPopup.dismiss();
                break;
            default:
                activity.pickerPopup.dismiss();
                break;
        }
    }
}
