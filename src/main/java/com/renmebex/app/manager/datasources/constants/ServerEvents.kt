/*
 * Names the numeric server code 2601 as the compile-time constant RECORD_EXISTS.
 */
package com.renmebex.app.manager.datasources.constants

class ServerEvents {
    companion object {
        const val RECORD_EXISTS = 2601
    }
}
