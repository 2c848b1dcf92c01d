/*
 * Robolectric tests for the Snack builder that show Snackbars and inspect their views: text
 * placement, duration, background alpha, icon drawable and backdrop colour. Every test shares one
 * builder over the content view of a themed activity.
 */
package uk.valrilix.snack

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SnackTest {
    /**
     * The theme is set before setup so the Material Snackbar can inflate its views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java)
        .apply { get().setTheme(R.style.Theme_MaterialComponents_Light) }.setup().get()
    private val builder = Snack.Builder(activity.findViewById(android.R.id.content)!!)

    private fun assertKind(snackbar: Snackbar, icon: Int, colour: Int) {
        // The custom layout is taken as the first child of the Snackbar view.
        val root = (snackbar.view as ViewGroup).getChildAt(0)
        // Compares the icon resource id and the backdrop colour together, so one failure message
        // shows both.
        assertEquals(listOf(icon, activity.getColor(colour)), listOf(shadowOf(root.findViewById<ImageView>(R.id.icon)!!.drawable)
            .createdFromResId, (root.findViewById<View>(R.id.icon_back)!!.background as ColorDrawable).color))
    }

    @Test
    fun showsTheTextOnceWithTheInfoDefaults() {
        val snackbar = builder.text("Saved").show()
        val texts = listOf(R.id.text, R.id.snackbar_text).map { snackbar.view.findViewById<TextView>(it)!!.text }
        // Expected: shown or queued, long by default, background fully transparent, and the text
        // only in the custom view while the stock Snackbar text stays empty.
        assertEquals(listOf(true, Snackbar.LENGTH_LONG, 0, listOf("Saved", "")),
            listOf(snackbar.isShownOrQueued, snackbar.duration, snackbar.view.background.alpha, texts))
        assertKind(snackbar, R.drawable.ic_info, R.color.info)
    }

    @Test
    fun setPicksTheKindAndIgnoresOtherValues() {
        assertKind(builder.set(Snack.OPT_SUCCESS).show(), R.drawable.ic_success, R.color.success)
        assertKind(builder.set(Snack.OPT_FAILURE).show(), R.drawable.ic_failure, R.color.failure)
        // The later set(5) leaves the warning kind in place.
        assertKind(builder.set(Snack.OPT_WARNING).set(5).show(), R.drawable.ic_warning, R.color.warning)
        assertKind(builder.set(Snack.OPT_INFO).show(), R.drawable.ic_info, R.color.info)
    }

    @Test
    fun ownIconAndLengthAreUsed() {
        val snackbar = builder.icon(R.drawable.ic_failure).length(Snack.LENGTH_INDEFINITE).show()
        assertKind(snackbar, R.drawable.ic_failure, R.color.info)
        assertEquals(Snackbar.LENGTH_INDEFINITE, snackbar.duration)
    }
}
