// Stand-in for MPAndroidChart's chart components (legend, description): only whether they are shown.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled: Boolean = true
}

class Description {
    var isEnabled: Boolean = true
}
