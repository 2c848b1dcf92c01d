/*
 * Shows a Material Snackbar whose own content is replaced in look by an inflated layout holding a
 * message, an icon and a coloured backing behind the icon. Callers wrap a view in a Builder, chain
 * setters that each return the same builder, and end with show(), which uses the values set last.
 * set() changes icon and colour together, so icon() called after it overrides only the icon.
 */
package uk.valrilix.snack

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import uk.valrilix.snack.databinding.SnackBinding

object Snack {

    /**
     * These are passed unchanged to Snackbar.make, whose own length constants use the same values.
     */
    const val LENGTH_INDEFINITE = -2
    const val LENGTH_SHORT = -1
    const val LENGTH_LONG = 0

    /**
     * set() recognises only these four values.
     */
    const val OPT_INFO = 0
    const val OPT_SUCCESS = 10
    const val OPT_FAILURE = 20
    const val OPT_WARNING = 30

    class Builder(private val view: View) {
        private val ctx: Context = view.context

        private var text = ""
        /**
         * The defaults equal the OPT_INFO pair, so a builder with no set() call shows the info
         * style.
         */
        private var iconRes: Int = R.drawable.ic_info
        private var backgroundRes: Int = R.color.info
        private var length = LENGTH_LONG


        fun text(text: String): Builder {
            this.text = text
            return this
        }

        fun icon(@DrawableRes iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun length(length: Int): Builder {
            this.length = length
            return this
        }

        /**
         * An unrecognised option leaves both the icon and the colour unchanged.
         */
        fun set(option: Int): Builder {
            when (option) {
                OPT_INFO -> {
                    iconRes = R.drawable.ic_info
                    backgroundRes = R.color.info
                }
                OPT_SUCCESS -> {
                    iconRes = R.drawable.ic_success
                    backgroundRes = R.color.success
                }
                OPT_FAILURE -> {
                    iconRes = R.drawable.ic_failure
                    backgroundRes = R.color.failure
                }
                OPT_WARNING -> {
                    iconRes = R.drawable.ic_warning
                    backgroundRes = R.color.warning
                }
            }
            return this
        }

        fun show(): Snackbar {
            // The built-in message stays empty because the text appears in the inflated layout
            // instead.
            val snackbar = Snackbar.make(view, "", length)

            val layout = snackbar.view as Snackbar.SnackbarLayout
            val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val snackBinding = SnackBinding.inflate(inflater)

            snackBinding.text.text = text
            snackBinding.iconBack.setBackgroundColor(ContextCompat.getColor(ctx, backgroundRes))
            snackBinding.icon.setImageResource(iconRes)

            snackbar.apply {
                // A transparent background and zero padding let the inflated layout supply the
                // whole visible bar.
                view.setBackgroundColor(Color.TRANSPARENT)
                view.elevation = 10f
            }

            layout.setPadding(0, 0, 0, 0)
            // Index 0 places the custom layout before the Snackbar's existing content child.
            layout.addView(snackBinding.root, 0)

            snackbar.show()
            // The shown Snackbar is returned so the caller can dismiss it or attach callbacks.
            return snackbar
        }
    }

}
