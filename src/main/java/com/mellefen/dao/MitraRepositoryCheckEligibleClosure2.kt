package com.mellefen.dao

import com.mellefen.model.mitra.EligibleResponse

internal class MitraRepositoryCheckEligibleClosure2(
    private val clientId: Int,
    private val mitraRepository: MitraRepository,
    private val eligibilityUrl: String?
) : suspend () -> EligibleResponse {

    override suspend fun invoke(): EligibleResponse {
        // The client id is only sent when it is a positive value
        val params = if (clientId > 0) {
            mapOf("client_id" to clientId.toString())
        } else {
            emptyMap()
        }
        return mitraRepository.dataSource.apiService.checkEligible(eligibilityUrl!!, params)
    }
}
