/*
 * Two-button confirm dialog that can only be built through DialogBuilder. The builder creates the
 * dialog at once so that its setters can write into the views already inflated, and create shows
 * it. Button clicks go to the listener set with addListener.
 */
package com.mibelix.lqdz.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mibelix.lqdz.R;

/**
 * <p>
 * <b> 仿 iOS 的确认对话框 </b>
 * </p>
 */
public class IosDialog extends Dialog implements View.OnClickListener {
    private OnButtonClickListener listener;

    private IosDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_ios);
        findViewById(R.id.asure_textview).setOnClickListener(this);
        findViewById(R.id.cancel_textview).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sure text view calls onAsureClick and any other click calls onCancelClick. Neither
        // closes the dialog, so the listener must dismiss it.
        if (v.getId() == R.id.asure_textview) {
            listener.onAsureClick();
        } else {
            listener.onCancelClick();
        }
    }

    public interface OnButtonClickListener {
        void onAsureClick();

        void onCancelClick();
    }

    public static class DialogBuilder {
        private final IosDialog dialog;

        public DialogBuilder(Context context) {
            // Built here rather than in create so the text setters can find the views the
            // constructor inflated.
            dialog = new IosDialog(context);
        }

        private DialogBuilder setText(int id, String text) {
            ((TextView) dialog.findViewById(id)).setText(text);
            return this;
        }

        public DialogBuilder setText(String text) {
            return setText(R.id.dialog_textview, text);
        }

        public DialogBuilder setAsureText(String text) {
            return setText(R.id.asure_textview, text);
        }

        public DialogBuilder setCancelText(String text) {
            return setText(R.id.cancel_textview, text);
        }

        public DialogBuilder addListener(OnButtonClickListener listener) {
            dialog.listener = listener;
            return this;
        }

        /**
         * 创建并显示
         */
        public IosDialog create() {
            dialog.show();
            return dialog;
        }
    }
}
