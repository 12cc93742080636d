/*
 * Extends the base view contract with one mutable loaded data value.
 */
package com.renmebex.app.manager.views.base_view.interfaces

interface IBaseDataView<T> : IBaseView {
    var data: T
}
