// Stand-in for MPAndroidChart's PieDataSet: the slices and their colours (drawing flags are ignored).
package com.github.mikephil.charting.data

class PieDataSet(val entries: List<PieEntry>, val label: String) {

    var colors: List<Int> = emptyList()
    var sliceSpace: Float = 0f

    fun setDrawIcons(enabled: Boolean) {}

    fun setDrawValues(enabled: Boolean) {}
}
