/*
 * Callback that BaseActivity.showResultDialog runs once its result dialog has closed.
 */
package com.mibelix.lqdz.Interface;

/**
 * <p>
 * <b> 对话框显示结束回调 </b>
 * </p>
 */
public interface DialogShowingCallBack {
    void onFinish();
}
