/*
 * Wraps a given view in a floating overlay window that the user can drag and that snaps to a side
 * edge when released. The constructor converts the dp size to pixels and adds this layout to the
 * WindowManager a quarter of the way down the free height. The window stays hidden until show() is
 * called. A touch-down records the finger offset inside the view. Moving past a third of the size
 * starts a drag that places the window from raw coordinates, and releasing after a drag snaps it
 * to an edge, which setSingleSide can force to one side.
 */
package com.telvito.qyyz.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class FloatScrollWindow extends FrameLayout {

    
    private int screenWidth;
    private int screenHeight;
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private final int width;
    private final int height;
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int BOTTOM = 4;
    private static final int TOP = 3;
    private float mTouchStartX;
    private float mTouchStartY;
    private float x;
    private float y;
    private boolean isLeft, isRight, isScroll;

    public FloatScrollWindow(Context context, View view, int width, int height) {
        super(context);
        // Converts dp to pixels and rounds to nearest by adding 0.5 before truncating: 50 dp at
        // density 2.75 is 137.5, plus 0.5 gives 138.
        this.width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics()) + 0.5f);
        this.height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics()) + 0.5f);
        addView(view, new FrameLayout.LayoutParams(this.width, this.height));
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        int mScreenHeight = dm.heightPixels;
        // Screen size is read once from display metrics; nothing in this class refreshes it, so
        // snapping and dragging use the size at construction.
        Point outSize = new Point(mScreenWidth, mScreenHeight);
        this.screenWidth = outSize.x;
        this.screenHeight = outSize.y;

        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.gravity = Gravity.START | Gravity.TOP;
        // Not focusable, so key input stays with the app below; not touch modal, so touches
        // outside this window pass through.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.width = this.width;
        wmParams.height = this.height;
        // Subtraction binds tighter than the shift, so this is (screenHeight - height) / 4: 2000 -
        // 200 = 1800, shifted by 2 gives 450; x keeps its default 0.
        wmParams.y = screenHeight - this.height >> 2;
        wm.addView(this, wmParams);
        hide();
    }


    private void autoView() {
        int[] screen = new int[2];
        getLocationOnScreen(screen);
        if (isLeft || isRight) {
            if (isLeft) {
                updateViewPosition(LEFT);
            } else {
                updateViewPosition(RIGHT);
            }
            return;
        }
        // Compares the left edge with screen centre minus half the width, i.e. the window's centre
        // against the screen's: for screen 1080 and width 200 the threshold is 440, so a left edge
        // at 400 snaps left.
        if (screen[0] < (screenWidth / 2 - getWidth() / 2)) {
            updateViewPosition(LEFT);
        } else {
            updateViewPosition(RIGHT);
        }
    }


    private void updateViewPosition(int direction) {

        switch (direction) {
            case LEFT:
                wmParams.x = 0;
                break;
            case RIGHT:
                wmParams.x = screenWidth - width;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BOTTOM:
                wmParams.y = screenHeight - height;
                break;
            default:
                break;
        }
        wm.updateViewLayout(this, wmParams);
    }

    
    public void destroy() {
        hide();
        wm.removeViewImmediate(this);
    }

    
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取相对屏幕的坐标，即以屏幕左上角为原点
        x = event.getRawX();
        y = event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScroll) {
                    updateViewPosition();
                } else {
                    // A move must exceed a third of width or height, using integer division,
                    // before dragging starts: for width 200 that is more than 66 px. Smaller moves
                    // do nothing.
                    float scrollDistanceX = Math.abs(mTouchStartX - event.getX());
                    float scrollDistanceY = Math.abs(mTouchStartY - event.getY());
                    if (scrollDistanceX > width / 3 || scrollDistanceY > height / 3) {
                        updateViewPosition();
                    } else {
                        break;
                    }
                }
                isScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isScroll) {
                    // Only a real drag snaps to an edge; a tap leaves the window where it is.
                    autoView();
                }
                isScroll = false;
                mTouchStartX = mTouchStartY = 0;
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming here, but this method only sees
        // touches the wrapped child did not consume, as interception is not overridden.
        return true;
    }

    
    public void setSingleSide(boolean isLeft, boolean isRight) {
        this.isLeft = isLeft;
        this.isRight = isRight;
    }

    
    public void show() {
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
    }

    /**
     * Keeps the touch offset under the finger, shifted up by a twenty-fifth of the screen height:
     * raw (500, 900), offset (40, 30), screen height 2000 give x 460 and y 900 - 30 - 80 = 790.
     */
    private void updateViewPosition() {
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY - screenHeight / 25);
        wm.updateViewLayout(this, wmParams);
    }
}
