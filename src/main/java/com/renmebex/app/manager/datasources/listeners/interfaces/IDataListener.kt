package com.renmebex.app.manager.datasources.listeners.interfaces

import com.renmebex.app.manager.models.ServerExceptionModel

/**
 * These callbacks are shared by all listeners. ErrorListener calls onError(ServerExceptionModel)
 * only for HTTP 400 bodies and onError(Exception) otherwise.
 */
interface IDataListener<T> {

    /**API запрос может вернуть результат с сервера*/
    fun onDataLoaded(data: T)

    /**Сервер не вернул результат*/
    fun onEmptyResult()

    /**Логика работы с ошибкой для конкретного запроса */
    fun onError(error: ServerExceptionModel)

    /**Логика обработки ошибки для конкретного запроса*/
    fun onError(error: Exception)

    /**Запускается перед отправкой данных. Используется для отображения добавочных элементов интерфейса*/
    fun beforeLoading()
}
