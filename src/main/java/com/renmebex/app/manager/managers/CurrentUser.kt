/*
 * Holds one process-wide UserModel in a companion object and exposes its fields as properties that
 * read and write straight through to that object. init must run before any property is touched,
 * because the backing field is lateinit and any earlier access throws
 * UninitializedPropertyAccessException.
 */
package com.renmebex.app.manager.managers

import com.renmebex.app.manager.models.UserModel

class CurrentUser private constructor() {
    companion object {
        private lateinit var user: UserModel

        /**
         * Stores the reference itself, so later setters change the very object passed in, and a
         * second call swaps in a new model.
         */
        fun init(user: UserModel) {
            this.user = user
        }

        var id: Int
            get() = user.id
            set(value) {
                user.id = value
            }

        var username: String
            get() = user.username
            set(value) {
                user.username = value
            }

        var distanceUnit: String
            get() = user.distanceUnit
            set(value) {
                user.distanceUnit = value
            }

        var volumeUnit: String
            get() = user.volumeUnit
            set(value) {
                user.volumeUnit = value
            }

        var currencySymbol: String
            get() = user.currencySymbol
            set(value) {
                user.currencySymbol = value
            }

        var vehicleNodeId: Int
            get() = user.vehicleNodeId
            set(value) {
                user.vehicleNodeId = value
            }

        var isCommandsAllowed: Boolean
            get() = user.allowSendCommands
            set(value) {
                user.allowSendCommands = value
            }

        /**
         * Computed on every read, so it always follows the current isCommandsAllowed.
         */
        val isCommandsNotAllowed: Boolean
            get() = !isCommandsAllowed

        var password: String
            get() = user.password
            set(value) {
                user.password = value
            }
    }
}
