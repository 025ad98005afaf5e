/*
 * Keeps a process-wide list of activities in push order so other code can read the top one or
 * finish groups of them. The instance comes from getInstance, and the Stack is a static field
 * created on the first push. getTopActivityName, finishActivitiesOf, containsActivity and
 * finishAllExcept use the Stack without a null check, so a push must come first. Activities are
 * ended with Activity.finish; removeActivity, finishAllExcept, clearAll and finishActivitiesAbove
 * also take them out of the stack.
 */
package com.za.education;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    /**
     * Static, so every caller shares the same list; it stays null until the first push.
     */
    private static Stack<Activity> stack;

    private ActivityStack() {
    }

    /**
     * 单例模式
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }


    /**
     * 向堆栈中添加 activity
     */
    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<Activity>();
            //只创建一次栈空间
        }
        stack.add(activity);
    }


    /**
     * 获得栈顶输出名字
     */
    public String getTopActivityName() {
        // Returns the simple class name of the top activity: a.b.MainActivity splits into [a, b,
        // MainActivity] and the last part is kept. The stack must be non-empty here.
        String[] strings = stack.lastElement().getComponentName().getClassName().split("\\.");
        return strings[strings.length - 1];
    }

    /**
     * 弹出 activity
     */
    public void removeActivity(Activity activity) {
        if (stack != null) {
            stack.remove(activity);
        }
        // finish runs even when the activity was not in the stack or the stack was never created.
        activity.finish();
    }

    /**
     * 关闭activity
     *
     * @param cls class
     */
    public void finishActivitiesOf(Class<?> cls) {
        // Only the exact class matches, not subclasses, and matched activities stay in the stack.
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 判断是否包含activity
     *
     * @param cls class
     */
    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获得栈中 activity 的数量
     *
     * @return size
     */
    public int size() {
        int size = 0;
        if (stack != null && stack.size() > 0) {
            size = stack.size();
        }
        return size;
    }

    /**
     * 关闭除cls以外的所有activity
     */
    public void finishAllExcept(Class<?> cls) {
        // The iterator's own remove drops entries during the walk without a
        // ConcurrentModificationException. isInstance also spares subclasses of cls, and null
        // entries are left in place.
        Iterator<Activity> iterator = stack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && !cls.isInstance(activity)) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    public void clearAll() {
        if (stack == null || stack.size() == 0) {
            return;
        }
        for (Activity activity : stack) {
            if (activity != null) {
                activity.finish();
            }
        }
        stack.clear();
    }



    /**
     * 移除cls以上的activities
     */
    public void finishActivitiesAbove(Class<?> cls) {

        // Finished activities are collected here and removed after the loop, so the indexes used
        // in the loop stay valid.
        Stack<Activity> tempActivities = new Stack<>();

        if (stack != null && stack.size() > 0) {
            Activity lastEl;
            // Walks down from the top and stops at the first entry of exactly cls or at a null.
            // With [Home, List, Detail] and cls Home, Detail and List are finished and removed
            // while Home stays; with no match, every entry is finished.
            for (int i = stack.size()-1; i >= 0; i--) {
                lastEl = stack.get(i);
                if (lastEl == null) {
                    break;
                }
                if (cls.equals(lastEl.getClass())) {
                    break;
                }
                lastEl.finish();
                tempActivities.add(lastEl);
            }
        }

        stack.removeAll(tempActivities);

    }

    /**
     * 获得栈顶 activity
     *
     * @return activity
     */
    public Activity getTopActivity() {
        Activity activity = null;
        if (stack != null && !stack.isEmpty()) {
            //获得栈的第一 activity
            activity = stack.peek();
        }
        return activity;
    }
}
