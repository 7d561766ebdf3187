// Stand-in for the angads25 toggle library's listener, called when the user flips a switch.
package com.github.angads25.toggle.interfaces

import com.github.angads25.toggle.widget.ToggleableView

fun interface OnToggledListener {
    fun onSwitched(toggleableView: ToggleableView, isOn: Boolean)
}
