/*
 * Shows a bottom action sheet for taking a photo, choosing one or cancelling. It is built in a
 * separate inner Dialog that is styled, filled and shown as soon as either constructor runs. Each
 * constructor stores its arguments and then calls init, which inflates the sheet, wires its three
 * buttons and pins the window to the bottom at full width. Camera and gallery taps go to the
 * listener from setPhotoDialogLister and then close the sheet; cancel only closes it.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;

import io.reactivex.annotations.NonNull;

public class PhotoDialog extends Dialog {
    /**
     * Holds the layout and is the window the user sees; this object's own window is given no
     * content.
     */
    private Dialog dialog;
    private String title;

    /**
     * Read at tap time, so it may be set after the constructor has already shown the sheet.
     */
    private PhotoDialogLister mLister;

    public PhotoDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    public PhotoDialog(@NonNull Context context, String title) {
        super(context);
        // Assigned before init because init reads it to decide whether to replace the layout's
        // title text.
        this.title = title;
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        View dialog_phone_numbor = LayoutInflater.from(context).inflate(R.layout.head_dialog_layout, null);
        TextView tv_title = dialog_phone_numbor.findViewById(R.id.dialog_title);
        TextView tv_camera = dialog_phone_numbor.findViewById(R.id.takePhoto);
        TextView tv_photo = dialog_phone_numbor.findViewById(R.id.choosePhoto);
        TextView tv_cancle = dialog_phone_numbor.findViewById(R.id.dialog_cancle);

        if (!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing, and the sheet stays open because dismiss
                // is inside this check.
                if (mLister != null) {
                    mLister.takePhoto();
                    dialog.dismiss();
                }
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mLister != null) {
                    mLister.choosePhoto();
                    dialog.dismiss();
                }
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

//设置弹出的视图
        dialog.setContentView(dialog_phone_numbor);
//设置弹出窗口的参数
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Anchors the sheet to the bottom edge across the full width, with its height following
        // the content.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 0f;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
    }

    public interface PhotoDialogLister {
        void takePhoto();

        void choosePhoto();
    }

    public void setPhotoDialogLister(PhotoDialogLister lister) {
        mLister = lister;
    }


}
