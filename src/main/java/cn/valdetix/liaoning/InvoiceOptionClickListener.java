/*
 * Handles the buttons of InvoiceActivity's image-source popup. Camera and album each start an
 * activity for result when NetworkUtil reports a network type other than 0, and otherwise show a
 * toast asking the user to reconnect. Cancel and any other view id just dismiss popupWindow, while
 * the camera and album paths leave it open.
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

class InvoiceOptionClickListener implements android.view.View.OnClickListener {
    final InvoiceActivity activity;

    InvoiceOptionClickListener(InvoiceActivity invoiceactivity) {
        activity = invoiceactivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The default label is written first, but a switch matches by value, so the listed ids
            // still reach their own cases.
            default:
                activity.popupWindow.dismiss();
                break;

            case R.id.cameraButton:
                if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // When storage is mounted the camera is told to write its image to paper.png
                    // on external storage. Otherwise no output is set, and the camera returns only
                    // what it puts in its result intent.
                    if (activity.isSdCardMounted()) {
                        intent.putExtra("output",
                                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                                        "paper.png")));
                    }
                    // Request code 1 marks the camera result and 0 marks the album result for
                    // onActivityResult.
                    activity.startActivityForResult(intent, 1);
                } else {
                    ToastHelper.makeToast(activity
                                    .getApplicationContext(),
                            "当前网络不可用,请重新连接", Toast.LENGTH_SHORT)
                            .show();
                }

                break;
            case R.id.albumButton:
                if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
                    Intent intent2 = new Intent();
                    intent2.setType("image/*");
                    intent2.setAction("android.intent.action.GET_CONTENT");
                    activity.startActivityForResult(intent2, 0);
                } else {

                    ToastHelper.makeToast(activity
                                    .getApplicationContext(),
                            "当前网络不可用，请重新连接", Toast.LENGTH_SHORT)
                            .show();

                }
                break;
            case R.id.cancelButton:
                activity.popupWindow.dismiss();
                break;
        }
    }
}
