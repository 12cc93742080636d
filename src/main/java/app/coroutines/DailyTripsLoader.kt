/*
 * Forwards the request's days and the callback to DaysLoader.load.
 */
package app.coroutines

public suspend fun DailyTripsLoader(holder: PanelState, callback: PanelHelper?) {
    app.coroutines.DaysLoader.load(holder.request.days, callback)
}
