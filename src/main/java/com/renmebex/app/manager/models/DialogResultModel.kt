/*
 * Generic dialog outcome holding an accepted flag and an optional payload of type T.
 */
package com.renmebex.app.manager.models

data class DialogResultModel<T>(
    var isAccepted: Boolean,
    var data: T? = null
) {

    val isNotAccepted: Boolean get() = !isAccepted
}
