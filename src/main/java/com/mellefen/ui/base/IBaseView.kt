/*
 * Contract for showing and hiding loading and progress dialogs by resource id or text, extending
 * ICredentialCallback.
 */
package com.mellefen.ui.base

interface IBaseView : ICredentialCallback {

    fun showLoading(messageId: Int)
    fun showLoading(message: String? = null)

    fun showProgressDialog(messageId: Int)
    fun showProgressDialog(message: String? = null)

    fun hideLoading()
    fun hideProgressDialog()
}
