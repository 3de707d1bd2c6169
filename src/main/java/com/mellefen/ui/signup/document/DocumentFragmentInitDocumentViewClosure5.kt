package com.mellefen.ui.signup.document

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.Unit

internal class DocumentFragmentInitDocumentViewClosure5(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DocumentFragment::class.java,
        "onClickDate",
        "onClickDate(Landroid/view/View;)V",
        0
    ), Function1<View, Unit> {

    override fun invoke(p0: View) {
        (receiver as DocumentFragment).onClickDate(p0)
    }
}
