/*
 * newInstance puts the intro page into the fragment's arguments Bundle, and onCreateView reads it
 * back to fill the title, the subtitle and the image.
 */
package app.news.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.news.core.data.model.WizardPage
import com.common.ui.view.binding.util.PostViewBinder
import com.valrato.politicordc.R

/** Shows one intro page. */
class WizardPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wizard_page, container, false)
        // Throws unless arguments were set, as newInstance sets them; the arguments are kept when
        // the system recreates the fragment.
        val page = requireArguments().getSerializable("page") as WizardPage
        // The !! throws if the layout lacks this view.
        view.findViewById<TextView>(R.id.tvTitle)!!.text = page.title
        view.findViewById<TextView>(R.id.tvSubtitle)!!.text = page.subtitle
        PostViewBinder.loadImage(view.findViewById<ImageView>(R.id.ivImage)!!, page.imageUrl)
        return view
    }

    companion object {
        fun newInstance(page: WizardPage): WizardPageFragment {
            val fragment = WizardPageFragment()
            // The key must match the one read in onCreateView.
            fragment.arguments = Bundle().apply { putSerializable("page", page) }
            return fragment
        }
    }
}
