/*
 * Shows a bottom-sheet dialog that lists vendor-type menu entries and reports the one the user
 * taps. onCreateView builds the entry list once, then hosts Compose content in a ComposeView bound
 * to the fragment's view lifecycle. ComposeDialogScreen draws a shadowed surface with rounded top
 * corners, and VendorTypeCard draws one clickable card per entry. A tap goes through onClickMenu,
 * which hands the entry to callback and then dismisses the dialog.
 */
package com.mellefen.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.mellefen.R
import com.mellefen.compose.AppElevatedCard
import com.mellefen.compose.theme.PartnerAppTheme
import com.mellefen.model.accounts.AccountMenu
import com.mellefen.ui.base.BaseBottomDialogFragment

class VendorTypeDialog : BaseBottomDialogFragment() {

    /**
     * Not kept in the arguments Bundle, so the caller assigns it on each instance; while it is
     * null a tap only closes the dialog.
     */
    var callback: ((AccountMenu) -> Unit)? = null

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog_Transparent

    companion object {
        /**
         * Arguments stay an empty Bundle because no options are passed; the caller sets callback
         * separately.
         */
        fun newInstance(): VendorTypeDialog {
            val args = Bundle()
            val fragment = VendorTypeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Built once per view creation and captured by the content, so recompositions reuse this
        // same list.
        val vendorTypeMenus = AccountMenu.prepareVendorTypeMenu(requireContext())
        return ComposeView(requireContext()).apply {
            // The disposal strategy below follows the view tree's lifecycle owner, so this ties
            // disposal to the fragment's view rather than to the fragment itself.
            setViewTreeLifecycleOwner(viewLifecycleOwner)
            //Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PartnerAppTheme(content = VendorTypeDialogOnCreateViewClosure1x1x1(this@VendorTypeDialog, vendorTypeMenus))
            }
        }
    }

    @Composable
    fun ComposeDialogScreen(@PreviewParameter(SampleMenuProvider::class, limit = 1) vendorTypeMenus: List<AccountMenu>) {
        // Only the top two corners use this radius; the shadow and the surface share the shape.
        val dialogRadius = dimensionResource(R.dimen.shape_large)
        Surface(modifier = Modifier.shadow(
            elevation = 6.dp,
            ambientColor = colorResource(id = R.color.shadow_color),
            spotColor = colorResource(id = R.color.shadow_color),
            shape = RoundedCornerShape(
                topStart = dialogRadius, topEnd = dialogRadius)),
            color = colorResource(id = R.color.dialog_bg_color),
            content = VendorTypeDialogComposeDialogScreenClosure(vendorTypeMenus, this))

    }

    @Composable
    fun VendorTypeCard(@PreviewParameter(SampleMenuProvider::class, limit = 1) menu: AccountMenu) {
        // The vertical padding is 10dp on each card, so two adjacent cards end up 20dp apart;
        // horizontally the card keeps the activity margin on both sides.
        AppElevatedCard(
            Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin),
                    vertical = 10.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            backgroundColor = colorResource(id = R.color.on_dialog_cv_bg_color),
            onClick = { onClickMenu(menu) },
            content = VendorTypeDialogVendorTypeCardClosure2(menu)
        )
    }

    /**
     * Passes the entry to callback before dismissing, so the callback runs while the dialog is
     * still showing; dialog is null until the dialog exists, and then nothing is dismissed.
     */
    private fun onClickMenu(menu: AccountMenu) {
        this.callback?.invoke(menu)
        dialog?.dismiss()
    }
}
