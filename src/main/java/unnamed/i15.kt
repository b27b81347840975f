/*
 * Sets a bound image view's height by writing it into the view's current layout params and
 * assigning them back, which makes the view request a new layout. Each invoke reads the params
 * afresh and returns Unit.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView

class ImageHeightSetter(
private val holder: ImageBinding,
private val height: Int,
private val kind: Int
) : Action {

    override fun invoke(): Any? {

        // Kinds 0 through 8 and the else branch run identical code, so kind never changes the
        // outcome; kind 3 and kind 42 both set the same height.
        return when(kind) {

            0 ->

                (holder.imageView as ImageView).run {

                    // Assigning the params back through the setter, not only changing them, is
                    // what triggers the layout request; the casts throw if the holder's view is
                    // not an ImageView or has no params yet.
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        // The qualified label is needed because inside apply a bare height would
                        // be the params' own field; negative values act as the platform's
                        // MATCH_PARENT (-1) or WRAP_CONTENT (-2).
                        this.height = this@ImageHeightSetter.height
                    }
                }

            1 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            2 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            3 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            4 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            5 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            6 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            7 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            8 ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }

            else ->

                (holder.imageView as ImageView).run {

                    layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                        this.height = this@ImageHeightSetter.height
                    }
                }
        }
    }
}
