package com.mellefen.ui.home

import com.mellefen.preferences.SessionManager
import com.mellefen.stubs.backend.BackendServer

/**
 * The backend replacement of this test JVM on a free port (other test JVMs of the machine may hold 8080), and the
 * app pointed at it the way its developer config does (SessionManager.customBaseUrl). Call before each test.
 */
fun ownBackend(): BackendServer {
    val server = BackendServer.current() ?: BackendServer.start(0)
    SessionManager.getInstance(DriverFixture.app).customBaseUrl = server.url()
    return server
}
