/*
 * Keeps an app-wide stack of weak references to activities, reached through one lazily created
 * instance, and offers helpers around it. Callers push activities, read the top one, and finish
 * one or all of them. exitApp uses finishAllActivities before ending the process. Weak references
 * let an activity be collected even while it is still on the stack, so every read has to handle
 * null. Static helpers convert dp to pixels and check for WeChat, and both toast helpers use the
 * same white-on-black centred style.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.telvito.qyyz.app.App;
import com.telvito.qyyz.gdw.R;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Stack;

public class AppManager{
    /**
     * The top of the stack is the most recently pushed activity, and any entry can point to an
     * activity that has already been collected.
     */
    public final Stack<WeakReference<Activity>> activityStack;

    /**
     * Holder class idiom: INSTANCE is built the first time getInstance touches this class, and JVM
     * class initialisation makes that happen exactly once.
     */
    public static class InstanceHolder {
        public static final AppManager INSTANCE = new AppManager();
    }

    private AppManager() {
        activityStack = new Stack<>();
    }

    public static AppManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Tracking and analytics are shut down first so they can finish their work, then activities
     * are finished, then the process ends.
     */
    public void exitApp() {
        try {
            Tracking.exitSdk();
            MobclickAgent.onKillProcess(App.getInstance());
            finishAllActivities();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllActivities() {
        for (WeakReference<Activity> activityWeakReference : activityStack) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
        // Cleared after the loop, because removing entries while the for-each iterator runs would
        // break it.
        activityStack.clear();
    }

    public Activity currentActivity() {
        Activity activity = null;
        if (!activityStack.isEmpty()) {
            // Null when the stack is empty or when the top activity has already been collected.
            activity = activityStack.peek().get();
        }
        return activity;
    }

    public void finishActivity(Activity activity) {
        for (WeakReference<Activity> activityWeakReference : activityStack) {
            Activity item = activityWeakReference.get();
            if (activity == item && item != null) {
                item.finish();
                // Removing changes the stack under the for-each iterator, and the break right
                // after keeps the iterator from advancing again.
                activityStack.remove(activityWeakReference);
                break;
            }
        }
    }

    public void pushActivity(Activity activity) {
        activityStack.push(new WeakReference<>(activity));
    }

    public void showToast(int resId) {
        ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_ffffff))
                .setGravity(android.view.Gravity.CENTER, 0, 0)
                .setBgColor(ContextCompat.getColor(App.getInstance(), R.color.color_000000))
                .show(resId);
    }

    public void showToast(String msg) {
        ToastUtils.getDefaultMaker().setTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_ffffff))
                .setGravity(android.view.Gravity.CENTER, 0, 0)
                .setBgColor(ContextCompat.getColor(App.getInstance(), R.color.color_000000))
                .show(msg);
    }

    public static int dpToPx(Context ctx, float dp) {
        try {
            float scale = ctx.getResources().getDisplayMetrics().density;
            // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            // When the display metrics cannot be read, the dp value is returned unscaled.
            return (int) dp;
        }
    }

    public static boolean hasWeChat(Context context) {
        PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Looks for WeChat's package name by exact match among all installed packages.
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }

        }
        return false;
    }
}
