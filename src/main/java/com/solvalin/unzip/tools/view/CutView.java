/*
 * A crop frame that the user drags or resizes over the view's area, drawn as a white outline with
 * a thirds grid and thick corner marks, with the outside dimmed. A touch-down close to an edge
 * grabs that edge, and a touch-down near no edge grabs the whole frame. Each move event then
 * shifts the grabbed edges by the finger's travel, keeping them inside the view and at least two
 * cornerLength apart. When a fixed aspect is set, one driving edge is locked for the gesture, and
 * the other dimension is derived from it so that width divided by height stays equal to aspect.
 * Every measure pass recomputes cornerLength and resets the frame through initParams, and
 * getCutArr reports the frame in view pixels.
 */
package com.solvalin.unzip.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvalin.unzip.R;

/**
 * 裁剪layout
 */
public class CutView extends View {

    /**
     * Used as the touch tolerance around each edge, the length of the drawn corner marks, and half
     * the minimum frame side; onMeasure sets it to a thirtieth of the width, so a 1080 px wide
     * view gives 36, and the frame can't shrink below 72 px.
     */
    private int cornerLength;
    /**
     * dp1 is the outline stroke width and dp3 the corner-mark stroke width, both read from
     * dimension resources in init.
     */
    private int dp1;
    private int dp3;

    private Paint paint;
    /**
     * Any other value is width divided by height, so 1.5 makes a 300 px wide frame 200 px tall;
     * setAspect changes it.
     */
    private float aspect = -1;//宽高比,-1时为自由调节

    public CutView(Context context) {
        super(context);
        init();
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors; the single white anti-aliased stroke paint is reused by
     * onDraw and drawLine, which set its stroke width before each use.
     */
    private void init() {
        dp3 = (int) getResources().getDimension(R.dimen.dp_3);
        dp1 = (int) getResources().getDimension(R.dimen.dp_1);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Frame edges in view pixel coordinates, set by initParams and moved by onTouchEvent and
     * moveFrame.
     */
    float rectLeft;
    float rectTop;
    float rectRight;
    float rectBottom;

    /**
     * Position of the previous handled event; each handled move stores the new position here, so
     * every delta is the travel since the last event, not since the press.
     */
    float downX;
    float downY;

    /**
     * isMove means the whole frame is dragged; the four edge flags record which edges were grabbed
     * at ACTION_DOWN, with at most one horizontal and one vertical edge because of the else-if
     * tests.
     */
    boolean isMove;
    boolean isLeft = false;
    boolean isRight = false;
    boolean isTop = false;
    boolean isBottom = false;

    /**
     * With a fixed aspect, these record which edge drives the resize for the rest of the gesture;
     * they stay set until ACTION_UP or ACTION_CANCEL.
     */
    boolean isSlideLeft = false;
    boolean isSlideRight = false;
    boolean isSlideTop = false;
    boolean isSlideBottom = false;

    /**
     * Returns true for every action, so the view keeps receiving the whole gesture after the down
     * event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                // The left edge is tested before the right edge, so a touch within cornerLength of
                // both grabs the left one; top is likewise preferred over bottom.
                if (Math.abs(rectLeft - downX) < cornerLength) {
                    isLeft = true;
                } else if (Math.abs(rectRight - downX) < cornerLength) {
                    isRight = true;
                }

                if (Math.abs(rectTop - downY) < cornerLength) {
                    isTop = true;
                } else if (Math.abs(rectBottom - downY) < cornerLength) {
                    isBottom = true;
                }

                // A touch away from all four edges, inside or outside the frame, starts a
                // whole-frame drag.
                if (!isLeft && !isTop && !isRight && !isBottom) {
                    isMove = true;
                }

                Log.e("down", "isLeft = " + isLeft + " isTop = " + isTop + " isRight = " + isRight + " isBottom = " + isBottom);
                Log.e("down", "isSlideLeft = " + isSlideLeft + " isSlideTop = " + isSlideTop + " isSlideRight = " + isSlideRight + " isSlideBottom = " + isSlideBottom);
                break;

            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();

                float moveX = x - downX;
                float moveY = y - downY;

                // A frame drag returns at once, so the resize logic below never runs for it.
                if (isMove) {

                    //移动裁剪框
                    moveFrame(moveX, moveY);

                    downX = x;
                    downY = y;
                    return true;
                }


                if (aspect != -1) {

                    // The direction locks only when travel along one axis exceeds 10 px and beats
                    // the other axis; a delta of (12, 4) locks the horizontal edge, while (8, 3)
                    // locks nothing yet.
                    if (isLeft && (isTop || isBottom)) {//如果位于左上角或左下角，则判断方向

                        if (!isSlideLeft && !isSlideTop && !isSlideBottom) {
                            //判断方向
                            float absMoveX = Math.abs(moveX);
                            float absMoveY = Math.abs(moveY);
                            if (absMoveX > absMoveY && absMoveX > 10) {
                                isSlideLeft = true;
                            } else if (absMoveX < absMoveY && absMoveY > 10) {
                                if (isTop) {
                                    isSlideTop = true;
                                } else {
                                    isSlideBottom = true;
                                }
                            }
                        }

                    } else if (isRight && (isTop || isBottom)) {//如果位于右上角或右下角，则判断方向

                        if (!isSlideRight && !isSlideTop && !isSlideBottom) {
                            //判断方向
                            float absMoveX = Math.abs(moveX);
                            float absMoveY = Math.abs(moveY);
                            if (absMoveX > absMoveY && absMoveX > 10) {
                                isSlideRight = true;
                            } else if (absMoveX < absMoveY && absMoveY > 10) {
                                if (isTop) {
                                    isSlideTop = true;
                                } else {
                                    isSlideBottom = true;
                                }
                            }
                        }

                    } else {
                        if (isLeft && !isSlideLeft) {
                            isSlideLeft = true;
                        } else if (isRight && !isSlideLeft) {
                            isSlideRight = true;
                        } else if (isTop && !isSlideTop) {
                            isSlideTop = true;
                        } else if (isBottom && !isSlideBottom) {
                            isSlideBottom = true;
                        } else {
                            Log.e("zao", "sos");
                        }

                    }

                    Log.e("move", "isLeft = " + isLeft + " isTop = " + isTop + " isRight = " + isRight + " isBottom = " + isBottom);
                    Log.e("move", "isSlideLeft = " + isSlideLeft + " isSlideTop = " + isSlideTop + " isSlideRight = " + isSlideRight + " isSlideBottom = " + isSlideBottom);

                    // Left edge drives: the width comes from the moved left edge and the height
                    // from width / aspect, so right 600, left moved to 300 and aspect 1.5 give
                    // width 300 and height 200.
                    if (isSlideLeft) {

                        rectLeft += moveX;

                        // 边界处理
                        if (rectLeft < 0) {
                            rectLeft = 0;
                        }
                        //判断不能小于最小边长
                        float tempWidth = rectRight - rectLeft;
                        // The width can't go below two cornerLength; the left edge is pushed back
                        // from the fixed right edge to keep it.
                        if (tempWidth < cornerLength * 2) {
                            tempWidth = cornerLength * 2;
                            rectLeft = rectRight - tempWidth;
                        }

                        // At a wide aspect the derived height can still be too small; then the
                        // width is widened to aspect times the minimum height, so aspect 2 and
                        // cornerLength 36 give height 72 and width 144.
                        float tempHeight = tempWidth / aspect;
                        if (tempHeight < cornerLength * 2) {
                            tempHeight = cornerLength * 2;
                            rectLeft = rectRight - (aspect * tempHeight);
                        }

                        // A top corner keeps the top fixed, a bottom corner keeps the bottom
                        // fixed, and a bare side edge keeps the vertical centre: a height going
                        // from 300 to 200 gives v1 = 50, moving the top down by 50 and the bottom
                        // up by 50.
                        if (isTop) {
                            rectBottom = rectTop + tempHeight;
                        } else if (isBottom) {
                            rectTop = rectBottom - tempHeight;
                        } else {
                            float v1 = (rectBottom - rectTop - tempHeight) / 2;

                            rectTop += v1;
                            rectBottom -= v1;
                        }

                        // Reached when the derived height puts the top above the view, is taller
                        // than the view, or leaves less than the minimum side. The top is clamped,
                        // and the width is recomputed as rectBottom times aspect.
                        if (rectTop < 0 || tempHeight > getMeasuredHeight() || rectTop > rectBottom - (cornerLength * 2)) {
                            if (rectTop < 0 || tempHeight > getMeasuredHeight()) {
                                rectTop = 0;
                            }

                            if (rectTop > rectBottom - (cornerLength * 2)) {
                                rectTop = rectBottom - (cornerLength * 2);
                            }

                            // With the top at 0, a height past the view's is cut to the full view
                            // height and the width below follows from it.
                            rectBottom = tempHeight;
                            if (rectBottom > getMeasuredHeight()) {
                                rectBottom = getMeasuredHeight();
                            }

                            //宽度
                            float tempWidth2 = rectBottom * aspect;

                            rectLeft = rectRight - tempWidth2;
                        }

                        // A bottom past the view is shifted up by the overflow with the height
                        // unchanged, so a bottom of 1050 in a 1000 px view moves both top and
                        // bottom up by 50.
                        if (rectBottom > getMeasuredHeight()) {
                            float v = getMeasuredHeight() - rectBottom;
                            rectBottom = getMeasuredHeight();
                            rectTop += v;
                        }

                        //重绘
                        invalidate();

                        // Stores this position so the next delta is measured from here.
                        downX = x;
                        downY = y;
                        return true;

                    } else if (isSlideRight) {

                        // Mirror of the left-edge case: the left edge stays fixed and the right
                        // edge is clamped to the view width, then the height is derived and
                        // bounded the same way.
                        rectRight += moveX;

                        // 边界处理
                        if (rectRight > getMeasuredWidth()) {
                            rectRight = getMeasuredWidth();
                        }
                        //判断不能小于最小边长
                        float tempWidth = rectRight - rectLeft;
                        if (tempWidth < cornerLength * 2) {
                            tempWidth = cornerLength * 2;
                            rectRight = rectLeft + tempWidth;
                        }

                        float tempHeight = tempWidth / aspect;
                        if (tempHeight < cornerLength * 2) {
                            tempHeight = cornerLength * 2;
                            rectRight = rectLeft + aspect * tempHeight;
                        }

                        if (isTop) {
                            rectBottom = rectTop + tempHeight;
                        } else if (isBottom) {
                            rectTop = rectBottom - tempHeight;
                        } else {
                            float v1 = (rectBottom - rectTop - tempHeight) / 2;

                            rectTop += v1;
                            rectBottom -= v1;
                        }

                        if (rectTop < 0 || tempHeight > getMeasuredHeight() || rectTop > rectBottom - (cornerLength * 2)) {
                            if (rectTop < 0 || tempHeight > getMeasuredHeight()) {
                                rectTop = 0;
                            }

                            if (rectTop > rectBottom - (cornerLength * 2)) {
                                rectTop = rectBottom - (cornerLength * 2);
                            }

                            // With the top at 0, a height past the view's is cut to the full view
                            // height and the width below follows from it.
                            rectBottom = tempHeight;
                            if (rectBottom > getMeasuredHeight()) {
                                rectBottom = getMeasuredHeight();
                            }

                            //宽度
                            float tempWidth2 = rectBottom * aspect;

                            rectRight = rectLeft + tempWidth2;
                        }

                        if (rectBottom > getMeasuredHeight()) {
                            float v = getMeasuredHeight() - rectBottom;
                            rectBottom = getMeasuredHeight();
                            rectTop += v;
                        }

                        //重绘
                        invalidate();

                        downX = x;
                        downY = y;
                        return true;

                    } else if (isSlideTop) {
                        // Top edge drives: the height is bottom minus top, and the width follows
                        // as height * aspect, so height 200 and aspect 1.5 give width 300.
                        rectTop += moveY;

                        // 边界处理
                        if (rectTop < 0) {
                            rectTop = 0;
                        }
                        //判断不能小于最小边长
                        if (rectTop > rectBottom - (cornerLength * 2)) {
                            rectTop = rectBottom - (cornerLength * 2);
                        }

                        float h = rectBottom - rectTop;
                        if (h < cornerLength * 2) {
                            h = cornerLength * 2;
                            rectTop = rectBottom - h;
                        }

                        float tempWidth = h * aspect;
                        // At a tall aspect the derived width can fall below the minimum; then the
                        // top is raised until width / aspect fits the minimum width.
                        if (tempWidth < cornerLength * 2) {
                            tempWidth = cornerLength * 2;
                            rectTop = rectBottom - (tempWidth / aspect);
                        }

                        // A left corner keeps the left edge fixed, a right corner keeps the right
                        // edge fixed, and a bare top edge keeps the horizontal centre.
                        if (isLeft) {
                            rectRight = rectLeft + tempWidth;
                        } else if (isRight) {
                            rectLeft = rectRight - tempWidth;
                        } else {
                            float v1 = (rectRight - rectLeft - tempWidth) / 2;

                            rectLeft += v1;
                            rectRight -= v1;
                        }

                        //宽度过大
                        if (rectLeft < 0) {
                            rectLeft = 0;
                            rectRight = tempWidth;
                            if (rectRight > getMeasuredWidth()) {
                                rectRight = getMeasuredWidth();
                            }

                            float v = rectRight / aspect;
                            rectTop = rectBottom - v;

                        } else if (rectRight > getMeasuredWidth()) {
                            rectRight = getMeasuredWidth();
                            rectLeft = getMeasuredWidth() - tempWidth;
                            if (rectLeft < 0) {
                                rectLeft = 0;
                                tempWidth = getMeasuredWidth();
                            }

                            float v = tempWidth / aspect;
                            rectTop = rectBottom - v;
                        }

                        //重绘
                        invalidate();

                        downX = x;
                        downY = y;
                        return true;

                    } else if (isSlideBottom) {
                        // Mirror of the top-edge case: the top stays fixed, and the bottom is
                        // clamped to the view height and then recomputed from any capped width.
                        rectBottom += moveY;

                        // 边界处理
                        if (rectBottom > getMeasuredHeight()) {
                            rectBottom = getMeasuredHeight();
                        }
                        //判断不能小于最小边长
                        float h = rectBottom - rectTop;
                        if (h < cornerLength * 2) {
                            h = cornerLength * 2;
                            rectBottom = rectTop + h;
                        }

                        float tempWidth = h * aspect;
                        if (tempWidth < cornerLength * 2) {
                            tempWidth = cornerLength * 2;
                            rectBottom = rectTop + (tempWidth / aspect);
                        }

                        if (isLeft) {
                            rectRight = rectLeft + tempWidth;
                        } else if (isRight) {
                            rectLeft = rectRight - tempWidth;
                        } else {
                            float v1 = (rectRight - rectLeft - tempWidth) / 2;

                            rectLeft += v1;
                            rectRight -= v1;
                        }

                        //宽度过大
                        if (rectLeft < 0) {
                            rectLeft = 0;
                            rectRight = tempWidth;
                            if (rectRight > getMeasuredWidth()) {
                                rectRight = getMeasuredWidth();
                            }

                            float v = rectRight / aspect;
                            rectBottom = rectTop + v;

                        } else if (rectRight > getMeasuredWidth()) {
                            rectRight = getMeasuredWidth();
                            rectLeft = getMeasuredWidth() - tempWidth;
                            if (rectLeft < 0) {
                                rectLeft = 0;
                                tempWidth = getMeasuredWidth();
                            }

                            float v = tempWidth / aspect;
                            rectBottom = rectTop + v;
                        }

                        //重绘
                        invalidate();

                        downX = x;
                        downY = y;
                    }

                    // When no direction has locked yet, this returns without storing the position,
                    // so the delta keeps growing from the press point until it passes the 10 px
                    // threshold.
                    return true;
                }

                // Free ratio: each grabbed edge moves on its own, so a corner grab moves one
                // horizontal and one vertical edge.
                if (isLeft) {

                    rectLeft += moveX;

                    // 边界处理
                    if (rectLeft < 0) {
                        rectLeft = 0;
                    }
                    //判断不能小于最小边长
                    if (rectLeft > rectRight - (cornerLength * 2)) {
                        rectLeft = rectRight - (cornerLength * 2);
                    }

                } else if (isRight) {

                    rectRight += moveX;

                    // 边界处理
                    if (rectRight > getMeasuredWidth()) {
                        rectRight = getMeasuredWidth();
                    }
                    //判断不能小于最小边长
                    if (rectRight < cornerLength * 2 + rectLeft) {
                        rectRight = rectLeft + cornerLength * 2;
                    }
                }

                if (isTop) {
                    rectTop += moveY;

                    // 边界处理
                    if (rectTop < 0) {
                        rectTop = 0;
                    }
                    //判断不能小于最小边长
                    if (rectTop > rectBottom - (cornerLength * 2)) {
                        rectTop = rectBottom - (cornerLength * 2);
                    }

                } else if (isBottom) {
                    rectBottom += moveY;

                    // 边界处理
                    if (rectBottom > getMeasuredHeight()) {
                        rectBottom = getMeasuredHeight();
                    }
                    //判断不能小于最小边长
                    if (rectBottom < cornerLength * 2 + rectTop) {
                        rectBottom = rectTop + cornerLength * 2;
                    }
                }

                //重绘
                invalidate();

                downX = x;
                downY = y;
            }
            break;

            // Clearing every flag makes the next ACTION_DOWN choose its edges and driving
            // direction afresh.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                isLeft = false;
                isRight = false;
                isTop = false;
                isBottom = false;
                isMove = false;

                isSlideLeft = false;
                isSlideRight = false;
                isSlideTop = false;
                isSlideBottom = false;

                break;
        }
        return true;
    }

    /**
     * 移动相框
     */
    private void moveFrame(float moveX, float moveY) {

        // The locals hold the moved edges while the fields are updated too; if either side of an
        // axis would leave the view, that axis's whole delta is undone. With left at 5 and moveX
        // of -10, the frame stays at 5 rather than stopping at 0.
        float rectLeft = (this.rectLeft += moveX);
        float rectRight = (this.rectRight += moveX);

        rectTop += moveY;
        rectBottom += moveY;

        //越界处理
        if (rectLeft < 0 || rectRight > getMeasuredWidth()) {
            this.rectLeft -= moveX;
            this.rectRight -= moveX;
        }
        if (rectTop < 0 || rectBottom > getMeasuredHeight()) {
            rectTop -= moveY;
            rectBottom -= moveY;
        }
        //重绘
        invalidate();
    }

    public float[] getCutArr() {

        // A new array in the order left, top, right, bottom, in this view's pixel coordinates.
        float[] cutArr = {this.rectLeft, this.rectTop, this.rectRight, this.rectBottom};
        return cutArr;
    }

    /**
     * 取得当前控件宽度
     */
    public int getRectWidth() {
        // Returns the view's measured width, not the frame's; the cast throws ClassCastException
        // unless the layout params are RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();

        int measuredWidth = getMeasuredWidth();
        return measuredWidth;
    }

    /**
     * 取得当前控件高度
     */
    public int getRectHeight() {
        // Returns the view's measured height and logs the layout params' height and margins; it
        // needs the same RelativeLayout.LayoutParams as getRectWidth.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) getLayoutParams();
        int measuredHeight = getMeasuredHeight();
        Log.i("===", "getMeasuredHeight():" + ll.height + "   ll.topMargin:" + ll.topMargin + "   ll.bottomMargin:" + ll.bottomMargin);
        return measuredHeight;
    }

    /**
     * 设置裁剪框宽高比，并重新计算裁剪区域
     */
    public void setAspect(float aspect) {
        // initParams runs at once with the current measured size, and the requested layout runs it
        // again on the next measure; postInvalidate queues the redraw.
        this.aspect = aspect;
        requestLayout();
        initParams();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputed on every measure, and initParams then resets the frame, so any remeasure
        // discards what the user has dragged.
        cornerLength = getMeasuredWidth() / 30;

        initParams();
    }

    /**
     * Uses the middle half of the width and the middle fifth of the height: a 1080×1920 view gives
     * left 270, right 810, top 768 and bottom 1152.
     */
    private void setDefaultRect() {
        rectLeft = getMeasuredWidth() / 4;
        rectRight = getMeasuredWidth() - getMeasuredWidth() / 4;
        rectTop = getMeasuredHeight() / 2.5f;
        rectBottom = getMeasuredHeight() - getMeasuredHeight() / 2.5f;
    }

    private void initParams() {
        if (aspect == -1) {
            setDefaultRect();
        } else {
            //控件宽高比
            float viewAspect = getMeasuredWidth() * 1f / getMeasuredHeight();

            // A ratio wider than the view's fills the width and centres the height. A 1080×1920
            // view (0.5625) with aspect 1 gives a 1080 px square from top 420 to bottom 1500.
            // Otherwise the frame fills the height, so aspect 0.5 gives width 960 and left 60.
            if (aspect > viewAspect) {
                rectLeft = 0;
                rectRight = getMeasuredWidth();

                float tempHeight = getMeasuredWidth() * 1f / aspect;
                rectTop = (getMeasuredHeight() - tempHeight) / 2;
                rectBottom = rectTop + tempHeight;

            } else {
                rectTop = 0;
                rectBottom = getMeasuredHeight();
                float tempWidth = getMeasuredHeight() * 1f * aspect;
                rectLeft = (getMeasuredWidth() - tempWidth) / 2;

                rectRight = rectLeft + tempWidth;
            }
        }
    }

    /**
     * The outline is drawn first, then the grid and corners, and the shade last, over the area
     * outside the frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        paint.setStrokeWidth(dp1);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);

        drawLine(canvas, rectLeft, rectTop, rectRight, rectBottom);

        drawShade(canvas);
    }

    /**
     * The path runs once around the frame and once around the view outline in the opposite
     * direction, joined along the frame's top line. Under the default winding fill rule the
     * frame's inside is left clear, and only the outside gets the translucent gray.
     */
    private void drawShade(Canvas canvas) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.getLayoutParams();

        Paint p = new Paint();// 创建画笔
        p.setColor(Color.parseColor("#99363636"));
        p.setStrokeWidth(0.1f);
        p.setStyle(Paint.Style.FILL);
        Path pl = new Path();
        pl.moveTo(rectLeft, rectTop);
        pl.lineTo(rectLeft, rectBottom);
        pl.lineTo(rectRight, rectBottom);
        pl.lineTo(rectRight, rectTop);
        pl.lineTo(0, rectTop);
        pl.lineTo(0, 0);
        pl.lineTo(getMeasuredWidth(), 0);
        pl.lineTo(getMeasuredWidth(), getMeasuredHeight());
        pl.lineTo(0, getMeasuredHeight());
        pl.lineTo(0, rectTop);

        pl.close();
        canvas.drawPath(pl, p);
    }


    //画出裁剪区域内的九宫格线和四个角
    private void drawLine(Canvas canvas, float rectLeft, float rectTop, float rectRight, float rectBottom) {

        // Each axis gets two lines at one and two thirds, so a frame 300 px wide gets vertical
        // lines at left + 100 and left + 200.
        float middle_Width = (rectRight - rectLeft) / 3;
        float middle_Height = (rectBottom - rectTop) / 3;

        paint.setStrokeWidth(1);
        for (int i = 0; i < 2; ++i) {
            float x = rectLeft + middle_Width * (i + 1);
            float y = rectTop + middle_Height * (i + 1);

            canvas.drawLine(x, rectTop, x, rectBottom, paint);
            canvas.drawLine(rectLeft, y, rectRight, y, paint);
        }

        // Each corner is two dp3-thick strokes of cornerLength; the horizontal strokes start dp3 /
        // 2 (integer division) beyond the corner, so they cover the outer half of the vertical
        // stroke and the corner looks square.
        paint.setStrokeWidth(dp3);

        //上
        canvas.drawLine(rectLeft - dp3 / 2, rectTop, rectLeft + cornerLength, rectTop, paint);
        canvas.drawLine(rectLeft, rectTop, rectLeft, rectTop + cornerLength, paint);

        canvas.drawLine(rectRight + dp3 / 2, rectTop, rectRight - cornerLength, rectTop, paint);
        canvas.drawLine(rectRight, rectTop, rectRight, rectTop + cornerLength, paint);

        //下
        canvas.drawLine(rectLeft, rectBottom, rectLeft, rectBottom - cornerLength, paint);
        canvas.drawLine(rectLeft - dp3 / 2, rectBottom, rectLeft + cornerLength, rectBottom, paint);

        canvas.drawLine(rectRight + dp3 / 2, rectBottom, rectRight - cornerLength, rectBottom, paint);
        canvas.drawLine(rectRight, rectBottom, rectRight, rectBottom - cornerLength, paint);
    }
}
