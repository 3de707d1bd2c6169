package com.mellefen.model.trips

internal object TripDetailC2cSignFileFormatClosure : (CustomerModel) -> CharSequence {
    // A missing name is rendered as "null"
    override fun invoke(customerModel: CustomerModel): CharSequence = customerModel.name.toString()
}
