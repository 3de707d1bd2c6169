package com.mellefen.ui.signup.document

import android.view.View
import kotlin.Unit

// A bound reference to DocumentFragment.onClickDone; kotlin.jvm.internal.FunctionReferenceImpl as its base
// clashes with Function1<View, Unit> (Function<Any?> against Function<Unit>), so it is a plain function class.
internal class DocumentFragmentInitDocumentViewClosure12(private val receiver: Any?) : Function1<View, Unit> {

    override fun invoke(p0: View) {
        (receiver as DocumentFragment).onClickDone(p0)
    }
}
