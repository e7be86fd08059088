/*
 * Click handler for the picture-picker popup of the order-comment screen. The camera button starts
 * an image capture with request code 1, and the gallery button starts an image GET_CONTENT pick
 * with request code 0. Each starts only when NetworkUtil reports a network type other than 0;
 * otherwise a toast is shown. The cancel button and any other view just close pickerPopup, and
 * picked results arrive at the activity's onActivityResult.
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

class PhotoPickClickListener implements View.OnClickListener {
    final OrderCommondActivity activity;

    PhotoPickClickListener(OrderCommondActivity orderCommondActivity) {
        this.activity = orderCommondActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enroll: //Handle the take photo with camera functionality
                // A network type of 0 is treated as no connection, so nothing is launched.
                if (NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output extra is set only when external storage is mounted; without it,
                    // the camera app returns a small thumbnail in the result data instead of
                    // writing img.png.
                    if (activity.isSdCardMounted()) {
                        cameraIntent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "img.png")));
                    }
                    // Request code 1 lets the activity tell a camera result from a gallery result,
                    // which uses code 0.
                    this.activity.startActivityForResult(cameraIntent, 1);
                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "当前网络不可用，请重新连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_choose: //Handle the select gallery photo functionality
                if (NetworkUtil.getNetworkType(this.activity.getApplicationContext()) != 0) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    this.activity.startActivityForResult(intent, 0);
                } else {
                    ToastHelper.makeToast(activity.getApplicationContext(), "当前网络不可用，请重新连接", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                activity.pickerPopup.dismiss();
                break;
            // Behaves like cancel: any other clicked id only closes the popup.
            default:
                activity.pickerPopup.dismiss();
                break;
        }
    }
}
