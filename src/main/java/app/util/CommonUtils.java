/*
 * Collects helpers used across the app: clipboard access, a countdown animation on a view, count
 * formatting in units of ten thousand, emptiness and format checks, date and URL tests,
 * drawable-to-bitmap conversion, a saturation filter and an Rx interval timer. The only shared
 * state is lastTapTime, which isRecentlyCalled reads and writes to debounce calls across the whole
 * app. startFrameAnimation resolves numbered drawables and hands them to playCountdownAnimation.
 * formatCount delegates to formatWan above its threshold.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.FloatRange;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.api2.BaseObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class CommonUtils {

    /**
     * Time of the last call that isRecentlyCalled accepted, in epoch milliseconds, shared by every
     * caller.
     */
    public static long lastTapTime = 0;

    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            // The clipboard is overwritten only when it holds something, and an empty plain-text
            // clip takes its place.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData clip = ClipData.newPlainText(null, "");
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    public static void copyToClipboard(Context context, CharSequence paramCharSequence) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The text serves as both the clip label and its content.
            ClipData clip = ClipData.newPlainText(paramCharSequence, paramCharSequence);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Looks up drawables named prefix plus number: prefix num_ with count 3 yields num_3, num_2
     * and num_1 into frames[2], frames[1] and frames[0].
     */
    public static void startFrameAnimation(View view, int count, String drawablePrefix, Animator.AnimatorListener l) {
        int[] frames = new int[count];
        // Stops at 1, so a resource with suffix 0 is never looked up.
        for (int i = count; i >= 1; i--) {
            int resID = view.getResources().getIdentifier(String.format("%s%s", drawablePrefix, i), "drawable", view.getContext().getPackageName());
            // A drawable that is not found leaves its slot at 0.
            if (resID != 0) {
                frames[i - 1] = resID;
            }
        }
        playCountdownAnimation(view, count, frames, l);
    }

    /**
     * Runs count one-second beats of scaling from 0.5 to 1 while fading out, with all three
     * animators repeating count - 1 times. At each beat the view is relabelled with the number of
     * beats left.
     */
    public static void playCountdownAnimation(final View view, int count, int[] frames, Animator.AnimatorListener l) {
        final int times = count - 1;
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator countAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1.0f);
        countAnimatorX.setDuration(1000L);
        countAnimatorX.setRepeatMode(ObjectAnimator.RESTART);
        countAnimatorX.setInterpolator(new LinearInterpolator());
        countAnimatorX.setRepeatCount(times);
        animators.add(countAnimatorX);
        ObjectAnimator countAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1.0f);
        countAnimatorY.setDuration(1000L);
        countAnimatorY.setRepeatMode(ObjectAnimator.RESTART);
        countAnimatorY.setInterpolator(new LinearInterpolator());
        countAnimatorY.setRepeatCount(times);
        animators.add(countAnimatorY);
        ObjectAnimator countAnimatorA = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0f);
        countAnimatorA.setDuration(1000L);
        countAnimatorA.setRepeatMode(ObjectAnimator.RESTART);
        countAnimatorA.setInterpolator(new LinearInterpolator());
        countAnimatorA.setRepeatCount(times);
        animators.add(countAnimatorA);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);

        if (countAnimatorA.getListeners() != null) {
            countAnimatorA.getListeners().clear();
        }

        // Only the alpha animator drives the labels and the caller's listener, so its start,
        // repeats and end stand for the whole set.
        countAnimatorA.addListener(new AnimatorListenerAdapter() {

            // Beats still to show, starting at count. For count 3 the view shows 3 at start
            // (countDown becomes 2), then 2 and 1 on the two repeats, leaving 0 at the end.
            private int countDown = times + 1;

            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                onNextAnimation();
                if (l != null) {
                    l.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // The end is forwarded only after every beat was shown. An end reached with beats
                // left, as after a cancel, hides the view but tells the caller nothing.
                if (l != null && countDown == 0) {
                    l.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                onNextAnimation();
                if (l != null) {
                    l.onAnimationRepeat(animation);
                }
            }

            private void onNextAnimation() {
                if (view instanceof TextView) {
                    ((TextView) view).setText(String.valueOf(countDown));
                } else if (view instanceof ImageView && frames != null) {
                    // frames is indexed by countDown - 1, so frames[count - 1] shows first and
                    // frames[0] shows last.
                    if (countDown - 1 >= 0) {
                        ((ImageView) view).setImageResource(frames[countDown - 1]);
                    }
                }
                countDown--;
            }
        });

        animatorSet.start();
    }

    /**
     * Divides in float, keeps two decimals, then drops one trailing zero: 12500/10000 gives 1.25万,
     * 15000 gives 1.50 then 1.5万, and 20000 gives 2.00 then 2.0万.
     */
    public static String formatWan(double value, int divisor) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format((float) value / divisor);
        if (p.endsWith("0")) {
            p = p.substring(0, p.length() - 1);
            p = p + "万";
        } else {
            p = p + "万";
        }
        return p;
    }

    /**
     * Lines are joined without separators, so the asset's line breaks are lost. Returns null if
     * the asset cannot be opened or read.
     */
    public static String readAssetText(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            BufferedReader bf = new BufferedReader(
                    new InputStreamReader(context.getResources().getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * Returns an Integer up to 10000 and a String above it: 10000 stays 10000, while 10001 becomes
     * 1.0万. Negative counts give 0.
     */
    public static Object formatCount(int count) {
        if (count < 0) {
            return 0;
        }
        return count > 10000 ? formatWan(count, 10000) : count;
    }

    /**
     * Accepts digits with at most one dot anywhere in them. Signs, spaces and exponents fail, and
     * an empty string passes because the loop never runs.
     */
    public static boolean isNumeric(String str) {
        if (str == null) return false;
        // The dot count is the number of split pieces minus one, so 1.2.3 gives 3 pieces and is
        // rejected.
        if (str.split("\\.").length - 1 > 1) {
            return false;
        }
        if (str.contains(".")) {
            str = str.replace(".", "");
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty2(final Object obj) {
        if (obj == null) {
            return true;
        }
        // Text counts as empty when it is blank after trimming or equals the word null.
        if (obj instanceof CharSequence) {
            final String str = obj.toString().trim();
            return str.length() == 0 || TextUtils.equals(str, "null");
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        // Any other object, numbers included, is never treated as empty.
        return false;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Returns true while fewer than interval ms have passed since the last accepted call, and does
     * not move the window in that case. With interval 500, calls at 1000, 1300 and 1600 ms give
     * false, true, false. Math.abs also rejects a call when the clock has moved back by less than
     * interval.
     */
    public static boolean isRecentlyCalled(int interval) {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastTapTime) < interval) {
            return true;
        }
        lastTapTime = now;
        return false;
    }

    /**
     * Reduces both times to a yyyy-MM-dd day in the default time zone and compares the parsed
     * days, so 23:59 and 00:01 of the next day are different days.
     */
    public static boolean isSameDay(final long last, final long curr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date newDate = format.parse(format.format(last));
            Date oldDate = format.parse(format.format(curr));
            Objects.requireNonNull(newDate);
            if (newDate.compareTo(oldDate) == 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isWebUrl(String url) {
        boolean flag = false;
        try {
            URL u = new URL(url);
            // new URL throws for a string without a known protocol, which lands in the catch and
            // leaves false. Otherwise both URLUtil and the web URL pattern must accept the string.
            flag = URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException e) {
            // ignored
        }
        return flag;
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first item is read, and it is coerced to text so URIs and intents also
                // yield a string.
                CharSequence paramCharSequence = clipData.getItemAt(0).coerceToText(context);
                return paramCharSequence.toString();
            }
        }
        // Returns an empty string, not null, when there is nothing to read.
        return "";
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        // Above API level 21 the drawable is drawn into a new bitmap, which also covers vector and
        // shape drawables. Older levels decode the resource as a bitmap file.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable shape = ContextCompat.getDrawable(context, resId);
            if (shape == null) {
                return null;
            }
            int opacity = shape.getOpacity();
            // Translucent drawables get ARGB_8888 to keep their alpha, and opaque ones use
            // ARGB_4444.
            Bitmap.Config config = opacity != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_4444;
            //取drawable的长宽
            // Shape drawables without an intrinsic size return -1 here; they are drawn one pixel
            // each way, as createBitmap takes no smaller size.
            int width = Math.max(shape.getIntrinsicWidth(), 1);
            int height = Math.max(shape.getIntrinsicHeight(), 1);
            //建立对应的bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            //建立对应的canvas
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap so the drawable fills it exactly.
            shape.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            shape.draw(canvas);
            return bitmap;
        } else {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    /**
     * A saturation of 0 renders the view in grayscale and 1 leaves colours unchanged. The filter
     * is applied through the paint of a hardware layer, which replaces any layer type the view
     * had.
     */
    public static void setSaturation(View v, @FloatRange(from = 0.0f, to = 1.0f) float saturation) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        v.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /**
     * Emits 0, 1, 2 and so on, first after initialDelay ms and then every interval ms, timed on
     * the computation scheduler and delivered on the main thread. The observer is returned so the
     * caller keeps a handle to the subscription.
     */
    public static BaseObserver<Long> subscribeInterval(int initialDelay, int interval, BaseObserver<Long> observer) {
        Observable.interval(initialDelay, interval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        return observer;
    }
}
