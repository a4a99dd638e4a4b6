/*
 * Button subclass with only the constructor used when inflating from layout XML.
 */
package com.mibelix.lqdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * <p>
 * <b> 确认按钮 </b>
 * </p>
 */
public class LoadingButton extends Button {

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
