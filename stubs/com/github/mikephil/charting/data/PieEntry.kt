// Stand-in for MPAndroidChart's PieEntry: one slice value.
package com.github.mikephil.charting.data

class PieEntry(val value: Float)
