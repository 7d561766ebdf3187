// Stand-in for MPAndroidChart's PieData: holds one data set.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet) {

    fun setDrawValues(enabled: Boolean) {}
}
