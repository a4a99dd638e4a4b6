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
public class IosDialog extends Dialog {

    private IosDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_ios);
    }

    public interface OnButtonClickListener {
        void onAsureClick();

        void onCancelClick();
    }

    public static class DialogBuilder {
        private final IosDialog dialog;

        public DialogBuilder(Context context) {
            dialog = new IosDialog(context);
        }

        public DialogBuilder setText(String text) {
            ((TextView) dialog.findViewById(R.id.dialog_textview)).setText(text);
            return this;
        }

        public DialogBuilder setAsureText(String text) {
            ((TextView) dialog.findViewById(R.id.asure_textview)).setText(text);
            return this;
        }

        public DialogBuilder setCancelText(String text) {
            ((TextView) dialog.findViewById(R.id.cancel_textview)).setText(text);
            return this;
        }

        public DialogBuilder addListener(final OnButtonClickListener listener) {
            dialog.findViewById(R.id.asure_textview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAsureClick();
                }
            });
            dialog.findViewById(R.id.cancel_textview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCancelClick();
                }
            });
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
