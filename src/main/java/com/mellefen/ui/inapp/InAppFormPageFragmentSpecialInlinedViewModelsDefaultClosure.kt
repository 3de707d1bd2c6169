/*
 * Returns the wrapped fragment unchanged, so it can act as an owner producer.
 */
package com.mellefen.ui.inapp

import androidx.fragment.app.Fragment

class InAppFormPageFragmentSpecialInlinedViewModelsDefaultClosure(val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
