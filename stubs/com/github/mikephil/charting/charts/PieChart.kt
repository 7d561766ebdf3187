// Stand-in for MPAndroidChart's PieChart: a plain view that keeps the data it is given and draws
// its slices in the data set's colours (the display flags are ignored).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val legend = Legend()
    val description = Description()
    var isRotationEnabled: Boolean = true

    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    /**
     * This and the four setters below do nothing in this stub; in MPAndroidChart they switch
     * percentages, centre text, entry labels, markers and tap highlighting.
     */
    fun setUsePercentValues(enabled: Boolean) {}

    fun setDrawCenterText(enabled: Boolean) {}

    fun setDrawEntryLabels(enabled: Boolean) {}

    fun setDrawMarkers(enabled: Boolean) {}

    fun setHighlightPerTapEnabled(enabled: Boolean) {}

    /**
     * Only the slices are drawn here, even when the legend or description is enabled, whereas
     * MPAndroidChart draws both.
     */
    override fun onDraw(canvas: Canvas) {
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f || dataSet.colors.isEmpty()) return
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        var start = -90f
        dataSet.entries.forEachIndexed { index, entry ->
            val sweep = entry.value / total * 360f
            paint.color = dataSet.colors[index % dataSet.colors.size]
            canvas.drawArc(oval, start, sweep - dataSet.sliceSpace, true, paint)
            start += sweep
        }
    }
}
