/*
 * Shows one document image. newInstance stores the URL under "image_url" in the fragment
 * arguments, onCreateView reads it back, and Glide loads it into the image view of the gallery
 * layout.
 */
package com.mellefen.ui.mydocument.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mellefen.databinding.FragmentImageGalleryBinding
import com.bumptech.glide.Glide

class DocImageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when no arguments were set, so create this
        // fragment through newInstance.
        val fileUrl = requireArguments().getString("image_url")
        Log.i("onCreateView", "url -> $fileUrl")
        val binding = FragmentImageGalleryBinding.inflate(layoutInflater, container, false)
        Glide.with(requireContext())
            .load(fileUrl)
            .into(binding.imgDocument)
        return binding.root
    }

    companion object {
        fun newInstance(file :String?): DocImageFragment {
            val bundle = Bundle()
            // A null file is stored as is and passed straight to Glide in onCreateView.
            bundle.putString("image_url", file)
            val fragment = DocImageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
