/*
 * Handles the buttons of the avatar popup in PersonalInfoActivity. The camera and gallery buttons
 * each start an activity for a result, but only when a network is available. The cancel button, or
 * any other view, closes the popup. Results return to the activity with request code 1 for the
 * camera and 0 for the gallery.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class PersonalInfoPhotoClickListener implements View.OnClickListener {
  final PersonalInfoActivity activity;

  PersonalInfoPhotoClickListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  public void onClick(View view) {
    switch(view.getId()) {
      case R.id.avatar_phtbtn:
        // A network type of 0 is treated as no connection, and the change is blocked with a toast.
        if(NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0) {
          Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
          // The output file headimg.png in external storage is requested only when the SD card is
          // mounted. Otherwise the capture intent carries no output location.
          if(this.activity.isSdCardMounted()) {
            File imageFile = new File(Environment.getExternalStorageDirectory(), "headimg.png");
            captureIntent.putExtra("output", Uri.fromFile(imageFile));
          }

          this.activity.startActivityForResult(captureIntent, 1);
        } else {
          ToastHelper.makeToast(this.activity.getApplicationContext(), "当前网络不可用,不能更改个人信息", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.avatar_localphtbtn:
        if(NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0) {
          Intent pickIntent = new Intent();
          pickIntent.setType("image/*");
          pickIntent.setAction("android.intent.action.GET_CONTENT");
          this.activity.startActivityForResult(pickIntent, 0);
        } else {
          ToastHelper.makeToast(this.activity.getApplicationContext(), "当前网络不可用，不能更改个人信息", Toast.LENGTH_SHORT).show();
        }
        break;
      case R.id.avatar_cancelbtn:
      default:
        this.activity.photoPopup.dismiss();
    }
  }
}
