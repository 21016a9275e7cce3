package com.solvalin.unzip.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solvalin.unzip.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Two thumbs on a scale of tickCount steps: the part between them is framed by lines, the parts
 * outside are masked. Dragging a thumb moves it by whole steps, the left one always before the
 * right one; the listener hears when a drag starts and where the thumbs are when it ends.
 */
class RangeSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnRangeChangeListener {
        fun onKeyDown()
        fun onKeyUp(leftIndex: Int, rightIndex: Int)
    }

    val tickCount: Int
    var leftIndex: Int
        private set
    var rightIndex: Int
        private set

    private val lineHeight: Float
    private val thumbWidth: Float
    private val leftThumb: Drawable
    private val rightThumb: Drawable
    private val linePaint = Paint()
    private val maskPaint = Paint()
    private var dragged: Drawable? = null
    private var listener: OnRangeChangeListener? = null

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider)
        lineHeight = a.getDimension(R.styleable.RangeSlider_lineHeight, 2 * density)
        thumbWidth = a.getDimension(R.styleable.RangeSlider_thumbWidth, 10 * density)
        linePaint.color = a.getColor(R.styleable.RangeSlider_lineColor, Color.WHITE)
        maskPaint.color = a.getColor(R.styleable.RangeSlider_maskColor, 0x99000000.toInt())
        tickCount = a.getInteger(R.styleable.RangeSlider_tickCount, 100).coerceAtLeast(1)
        leftIndex = a.getInteger(R.styleable.RangeSlider_leftThumbIndex, 0)
        rightIndex = a.getInteger(R.styleable.RangeSlider_rightThumbIndex, tickCount)
        leftThumb = a.getDrawable(R.styleable.RangeSlider_leftThumbDrawable) ?: ColorDrawable(linePaint.color)
        rightThumb = a.getDrawable(R.styleable.RangeSlider_rightThumbDrawable) ?: ColorDrawable(linePaint.color)
        a.recycle()
        setRange(leftIndex, rightIndex)
    }

    fun setRangeChangeListener(listener: OnRangeChangeListener) {
        this.listener = listener
    }

    /** Puts the thumbs at these steps (kept in order, at least one step apart). */
    fun setRange(left: Int, right: Int) {
        leftIndex = left.coerceIn(0, tickCount - 1)
        rightIndex = right.coerceIn(leftIndex + 1, tickCount)
        invalidate()
    }

    private val tickWidth get() = (width - 2 * thumbWidth) / tickCount

    /** Left edges: the left thumb ends where the range starts, the right one starts where it ends. */
    private fun leftX() = leftIndex * tickWidth

    private fun rightX() = thumbWidth + rightIndex * tickWidth

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val l = leftX()
        val r = rightX()
        canvas.drawRect(0f, 0f, l, h, maskPaint)
        canvas.drawRect(r + thumbWidth, 0f, width.toFloat(), h, maskPaint)
        canvas.drawRect(l + thumbWidth, 0f, r, lineHeight, linePaint)
        canvas.drawRect(l + thumbWidth, h - lineHeight, r, h, linePaint)
        leftThumb.setBounds(l.toInt(), 0, (l + thumbWidth).toInt(), height)
        leftThumb.draw(canvas)
        rightThumb.setBounds(r.toInt(), 0, (r + thumbWidth).toInt(), height)
        rightThumb.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken, if the touch is within a thumb's width of its centre.
                val toLeft = abs(x - (leftX() + thumbWidth / 2))
                val toRight = abs(x - (rightX() + thumbWidth / 2))
                dragged = when {
                    minOf(toLeft, toRight) > thumbWidth -> return false
                    toLeft <= toRight -> leftThumb
                    else -> rightThumb
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onKeyDown()
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragged === leftThumb) {
                    leftIndex = ((x - thumbWidth / 2) / tickWidth).roundToInt().coerceIn(0, rightIndex - 1)
                } else if (dragged === rightThumb) {
                    rightIndex = ((x - 1.5f * thumbWidth) / tickWidth).roundToInt()
                        .coerceIn(leftIndex + 1, tickCount)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragged == null) return false
                dragged = null
                listener?.onKeyUp(leftIndex, rightIndex)
            }
        }
        return true
    }
}
