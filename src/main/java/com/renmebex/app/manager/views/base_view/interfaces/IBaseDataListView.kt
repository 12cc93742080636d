/*
 * Extends the base view contract with a mutable list of loaded items.
 */
package com.renmebex.app.manager.views.base_view.interfaces

import java.util.ArrayList

interface IBaseDataListView<T> : IBaseView {
    var data: ArrayList<T>
}
