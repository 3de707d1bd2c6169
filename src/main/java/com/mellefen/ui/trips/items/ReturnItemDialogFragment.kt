/*
 * Bottom-sheet dialog where the user picks how many units of one SKU to keep, then hands the SKU
 * back to the previous navigation destination with its removed count updated. The SkuModel comes
 * from the navigation arguments. onViewCreated works out the available total and the starting
 * value. The plus/minus buttons and the typed text all update currentTotalQuantity through one
 * text watcher. Confirm stores the changed model in the previous back stack entry's
 * SavedStateHandle under SKU_RESULT and then pops. Cancel pops without leaving a result.
 */
package com.mellefen.ui.trips.items

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mellefen.R
import com.mellefen.databinding.DialogReturnItemBinding
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.ui.base.BaseBottomDialogFragment

class ReturnItemDialogFragment : BaseBottomDialogFragment() {

    private val args: ReturnItemDialogFragmentArgs by navArgs()

    private lateinit var binding: DialogReturnItemBinding

    private lateinit var skuModel: SkuModel

    /**
     * Units still open for this SKU, computed as quantity minus qtyRemoved; the plus button is
     * disabled once the field reaches it.
     */
    private var totalQuantity: Int = 0

    /**
     * Value currently shown in the quantity field; on confirm, removed is derived as totalQuantity
     * minus this value.
     */
    private var currentTotalQuantity: Int = 0

    companion object {
        const val SKU_RESULT = "sku_result"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReturnItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        skuModel = args.skuModel

        binding.textTitle.text = skuModel.sku

        binding.btnConfirm.setOnClickListener {
            // Example: quantity 10, qtyRemoved 2 and removed 3 give totalQuantity 8 and a start
            // value of 5; raising the field to 6 stores removed = 2.
            skuModel.removed = totalQuantity - currentTotalQuantity

            findNavController().apply {
                // previousBackStackEntry is read before popBackStack, so the model goes to the
                // destination this dialog returns to.
                previousBackStackEntry?.savedStateHandle?.set(SKU_RESULT, skuModel)
                popBackStack()
            }
        }

        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        totalQuantity = skuModel.quantity - skuModel.qtyRemoved
        currentTotalQuantity = totalQuantity - skuModel.removed

        // The watcher is registered before the initial setText below, so that first value also
        // sets the buttons' enabled state.
        binding.tilQuantity.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Ignore text that is not a number, e.g. a cleared field
                val quantity = s.toString().toIntOrNull() ?: return

                currentTotalQuantity = quantity

                binding.btnMinus.isEnabled = quantity > 0

                binding.btnPlus.isEnabled = quantity != totalQuantity
            }
        })

        // The start value is totalQuantity minus the removed count already on the model.
        binding.tilQuantity.editText?.setText(currentTotalQuantity.toString())

        binding.btnPlus.setOnClickListener {
            onClickPlus()
        }

        binding.btnMinus.setOnClickListener {
            onClickMinus()
        }
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onClickPlus() {
        // The setText call sends the new value through the text watcher, which stores it again and
        // refreshes both buttons.
        currentTotalQuantity++
        binding.tilQuantity.editText?.setText(currentTotalQuantity.toString())
    }

    private fun onClickMinus() {
        currentTotalQuantity--
        binding.tilQuantity.editText?.setText(currentTotalQuantity.toString())
    }
}
