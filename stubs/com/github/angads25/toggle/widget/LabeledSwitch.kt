// Stand-in for the angads25 toggle library's LabeledSwitch, inflatable from XML (no custom attributes).
package com.github.angads25.toggle.widget

import android.content.Context
import android.util.AttributeSet

class LabeledSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ToggleableView(context, attrs)
