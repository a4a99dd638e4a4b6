/*
 * Application class that keeps a process-wide static reference to itself and a list of live
 * activities. BaseActivity adds each activity on create and removes it on destroy, so the list
 * mirrors what is open. Both static getters work only after onCreate has set the instance.
 */
package com.mibelix.lqdz.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MinApplication extends Application {
    private static MinApplication instance;

    private final ActivityStack activityStack = new ActivityStack();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static ActivityStack getActivityManager() {
        return instance.activityStack;
    }

    /**
     * 打开的界面栈
     */
    public static class ActivityStack {
        private final List<Activity> activities = new ArrayList<>();

        public void pushActivity(Activity activity) {
            activities.add(activity);
        }

        public void popActivity(Activity activity) {
            activities.remove(activity);
        }

        /**
         * 关闭除 cls 外的所有界面
         */
        public void popAllActivityExceptOne(Class<?> cls) {
            // Loops over a copy so that removals made while activities finish can't disturb the
            // iteration. Classes are compared exactly, so subclasses of cls are finished too.
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity.getClass() != cls) {
                    activity.finish();
                }
            }
        }
    }
}
