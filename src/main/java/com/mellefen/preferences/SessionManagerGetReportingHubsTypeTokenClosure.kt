/*
 * Captures the generic list-of-hub-details type so Gson can deserialize that list at runtime.
 */
package com.mellefen.preferences

import com.mellefen.model.user.DutyStatusResponse
import com.google.gson.reflect.TypeToken

class SessionManagerGetReportingHubsTypeTokenClosure : TypeToken<List<DutyStatusResponse.HubDetail>>() {
}
