/*
 * Inflates the snack layout and keeps typed references to its icon backdrop, icon and text views,
 * found once at construction.
 */
package uk.valrilix.snack.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import uk.valrilix.snack.R

/** What view binding would make from res/layout/snack.xml. */
class SnackBinding private constructor(val root: LinearLayout) {
    val iconBack: View = root.findViewById(R.id.icon_back)!!
    val icon: ImageView = root.findViewById(R.id.icon)!!
    val text: TextView = root.findViewById(R.id.text)!!

    companion object {
        /**
         * No parent is passed, so the caller must attach root itself.
         */
        fun inflate(inflater: LayoutInflater) = SnackBinding(inflater.inflate(R.layout.snack, null) as LinearLayout)
    }
}
