/*
 * Keeps one DocumentPageFragment per document page for a ViewPager2, creating all of them when the
 * adapter is built, using the page count from DocumentModel. getItemCount and createFragment both
 * read fragmentList, so a position always maps to the instance already created for it. The hint
 * texts are built separately. Until initDocumentHint is called, both hints stay null. The
 * back-side hint is filled only when the model reports more than one page.
 */
package com.mellefen.ui.signup.document

import android.content.Context
import android.text.SpannableString
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mellefen.R
import com.mellefen.extension.getSpannableText
import com.mellefen.model.user.verification.DocumentModel
import java.util.Locale

class DocumentPagerAdapter(fm: Fragment, private val documentModel: DocumentModel) : FragmentStateAdapter(fm) {
    val fragmentList = ArrayList<DocumentPageFragment>()
    /**
     * requireContext throws if the host fragment is not attached to a context when the adapter is
     * constructed.
     */
    val context: Context = fm.requireContext()

    var frontSideSpan: SpannableString? = null
        private set
    var backSideSpan: SpannableString? = null
        private set

    init {
        val share = documentModel.getTotalDocumentPage()
        var i = 0
        while(i < share) {
            // Pages are numbered from 0 up to one less than the page count. A count of zero or
            // less leaves the adapter with no pages.
            addFragment(DocumentPageFragment.newInstance(i, documentModel))
            i++
        }
    }

    fun initDocumentHint() {
        // The pattern passed to getSpannableText has the form (label|name), built from the
        // lowercased side label and the document name.
        frontSideSpan = context.getSpannableText(context.resources.getString(R.string.msg_doc_hint,
            context.resources.getString(R.string.label_front_side).lowercase(Locale.ROOT), documentModel.name),
            "(" + context.resources.getString(R.string.label_front_side).lowercase(Locale.ROOT) + "|" + documentModel.name + ")")
        if (documentModel.getTotalDocumentPage() > 1){
            backSideSpan = context.getSpannableText(context.resources.getString(R.string.msg_doc_hint,
                    context.resources.getString(R.string.label_back_side).lowercase(Locale.ROOT), documentModel.name),
                    "(" + context.resources.getString(R.string.label_back_side).lowercase(Locale.ROOT) + "|" + documentModel.name + ")")
        }
    }

    private fun addFragment(fragment: DocumentPageFragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int = fragmentList.size

    override fun createFragment(position: Int): Fragment = fragmentList[position]

}
