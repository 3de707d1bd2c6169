package com.mellefen.ui.bank

import com.mellefen.model.bank.BankDetails

/**
 * The form is valid when both text fields are longer than 5 characters and bank details are present.
 */
internal class AddAccountFragmentOnViewCreatedFormIsValidClosure :
    suspend (String, String, BankDetails?) -> Boolean {
    override suspend fun invoke(accountNumber : String, IFSCCode : String, filePath: BankDetails?) =
        accountNumber.length > 5 && IFSCCode.length > 5 && filePath != null
}
