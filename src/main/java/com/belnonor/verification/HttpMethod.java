/*
 * The two verbs HttpClient maps onto OkHttp's put and post builders.
 */
package com.belnonor.verification;

enum HttpMethod {
    POST,
    PUT
}
