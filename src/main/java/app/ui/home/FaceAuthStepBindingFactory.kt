/*
 * Builds the IconRowBinding for a FaceAuthStepView by inflating face_auth_step_view into that view
 * and resolving nine children by id. They are three text views, a container, three images and two
 * plain line views. The lookups run in a fixed order, and the first that returns null throws a
 * NullPointerException carrying the id's resource name. No binding is built from a partly matching
 * layout. Each call inflates the layout again.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.IconRowBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.FaceAuthStepView

internal class FaceAuthStepBindingFactory(private val context: Context, private val stepView: FaceAuthStepView) : () -> IconRowBinding {
    override fun invoke(): IconRowBinding {
        // The step view is passed as parent so the inflated children become its own, letting the
        // lookups below run on the step view itself.
        LayoutInflater.from(context).inflate(R.layout.face_auth_step_view, stepView)
        val root = stepView
        val stepMainId = R.id.tv_step_main
        val stepMain = root.findViewById<AppCompatTextView>(stepMainId)
        if (stepMain == null) {
            // The message names the missing id through getResourceName rather than its number, and
            // every later branch repeats this pattern.
            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(stepMainId))
        } else {
            val stepSubId = R.id.tv_step_sub
            val stepSub = root.findViewById<AppCompatTextView>(stepSubId)
            if (stepSub == null) {
                throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(stepSubId))
            } else {
                val descriptionId = R.id.tv_step_description
                val description = root.findViewById<AppCompatTextView>(descriptionId)
                if (description == null) {
                    throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(descriptionId))
                } else {
                    val containerId = R.id.ll_step_container
                    val container = root.findViewById<LinearLayout>(containerId)
                    if (container == null) {
                        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(containerId))
                    } else {
                        val textInfoId = R.id.iv_step_text_info
                        // The info, arrow and step images share the AppCompatImageView type and
                        // differ only by id, so swapped ids in the layout would not be detected
                        // here.
                        val textInfo = root.findViewById<AppCompatImageView>(textInfoId)
                        if (textInfo == null) {
                            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(textInfoId))
                        } else {
                            val arrowId = R.id.iv_step_arrow
                            val arrow = root.findViewById<AppCompatImageView>(arrowId)
                            if (arrow == null) {
                                throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(arrowId))
                            } else {
                                val imageId = R.id.iv_step_image
                                val image = root.findViewById<AppCompatImageView>(imageId)
                                if (image == null) {
                                    throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(imageId))
                                } else {
                                    val lineLeftId = R.id.view_step_line1
                                    // Both lines are fetched as plain View, so any view type
                                    // declared with these ids is accepted.
                                    val lineLeft = root.findViewById<View>(lineLeftId)
                                    if (lineLeft == null) {
                                        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(lineLeftId))
                                    } else {
                                        val lineRightId = R.id.view_step_line2
                                        val lineRight = root.findViewById<View>(lineRightId)
                                        if (lineRight == null) {
                                            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(lineRightId))
                                        } else {
                                            // Constructor order matters: main, sub and description
                                            // texts, container, info image, arrow, step image,
                                            // then left and right lines.
                                            return IconRowBinding(root, stepMain, stepSub, description, container, textInfo, arrow, image, lineLeft, lineRight)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
