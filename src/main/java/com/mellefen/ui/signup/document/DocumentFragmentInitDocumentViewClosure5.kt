package com.mellefen.ui.signup.document

import android.view.View
import kotlin.Unit

// A bound reference to DocumentFragment.onClickDate; kotlin.jvm.internal.FunctionReferenceImpl as its base
// clashes with Function1<View, Unit> (Function<Any?> against Function<Unit>), so it is a plain function class.
internal class DocumentFragmentInitDocumentViewClosure5(private val receiver: Any?) : Function1<View, Unit> {

    override fun invoke(p0: View) {
        (receiver as DocumentFragment).onClickDate(p0)
    }
}
