// Stand-in for the angads25 toggle library's base switch view: a tap flips it and tells the
// listener; setOn changes the state without telling it.
package com.github.angads25.toggle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.angads25.toggle.interfaces.OnToggledListener

/**
 * Draws a rounded track, coloured by state, with a white knob at the left end when off and the
 * right end when on, and asks for at least 48 by 24 dp.
 */
open class ToggleableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var onToggledListener: OnToggledListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    @set:JvmName("setOnState")
    var isOn: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        val density = resources.displayMetrics.density
        minimumWidth = (48 * density).toInt()
        minimumHeight = (24 * density).toInt()
        isClickable = true
    }

    fun setOn(on: Boolean) {
        isOn = on
    }

    fun setOnToggledListener(listener: OnToggledListener) {
        onToggledListener = listener
    }

    override fun performClick(): Boolean {
        isOn = !isOn
        onToggledListener?.onSwitched(this, isOn)
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        track.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = if (isOn) Color.parseColor("#00897B") else Color.parseColor("#BDBDBD")
        canvas.drawRoundRect(track, radius, radius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (isOn) width - radius else radius, radius, radius * 0.8f, paint)
    }
}
