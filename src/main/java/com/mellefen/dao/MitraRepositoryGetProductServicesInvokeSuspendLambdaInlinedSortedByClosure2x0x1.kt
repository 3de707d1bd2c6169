/*
 * Orders hubs by their names.
 */
package com.mellefen.dao

import com.mellefen.model.mitra.ProductServiceResponse

class MitraRepositoryGetProductServicesInvokeSuspendLambdaInlinedSortedByClosure2x0x1<T>: Comparator<ProductServiceResponse.Hub?> {
    override fun compare(hub1: ProductServiceResponse.Hub?, hub2: ProductServiceResponse.Hub?): Int {
        // Both hubs must be non-null or this throws. compareValues puts a null name first.
        return compareValues(hub1!!.name, hub2!!.name)
    }
}
