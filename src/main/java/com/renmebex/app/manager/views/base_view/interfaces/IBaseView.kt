/*
 * Contract exposing a loading flag and an integer message to its implementers.
 */
package com.renmebex.app.manager.views.base_view.interfaces

interface IBaseView {
    var isLoading: Boolean
    var message: Int
}
