/*
 * Request codes for call and location requests; they must stay distinct so each result goes back
 * to its own request.
 */
package com.renmebex.app.manager.constants

class RequestCodes
{
    companion object
    {
        const val CALL_REQUEST = 101
        const val LOCATION_REQUEST = 102
    }
}
