/*
 * Holds one shared instance of each data repository in a companion object. Callers write
 * Repository.vehicles or Repository.users without creating or passing repositories around.
 */
package com.renmebex.app.manager.managers

import com.renmebex.app.manager.datasources.repositories.CamerasRepository
import com.renmebex.app.manager.datasources.repositories.CommandsRepository
import com.renmebex.app.manager.datasources.repositories.DriversRepository
import com.renmebex.app.manager.datasources.repositories.EventsRepository
import com.renmebex.app.manager.datasources.repositories.SelroVexRepository
import com.renmebex.app.manager.datasources.repositories.NotificationsRepository
import com.renmebex.app.manager.datasources.repositories.RegionsRepository
import com.renmebex.app.manager.datasources.repositories.ReportsRepository
import com.renmebex.app.manager.datasources.repositories.ServiceTypesRepository
import com.renmebex.app.manager.datasources.repositories.ServicesRepository
import com.renmebex.app.manager.datasources.repositories.UsersRepository
import com.renmebex.app.manager.datasources.repositories.VehiclesRepository

class Repository {
    /**
     * All twelve repositories are constructed together when the companion is first initialized.
     * Each property stays the same object for the life of the process, so any state a repository
     * keeps is shared by every caller.
     */
    companion object {
        val users = UsersRepository()
        val cameras = CamerasRepository()
        val events = EventsRepository()
        val regions = RegionsRepository()
        val drivers = DriversRepository()
        val reports = ReportsRepository()
        val commands = CommandsRepository()
        val vehicles = VehiclesRepository()
        val services = ServicesRepository()
        val selroVex = SelroVexRepository()
        val serviceTypes = ServiceTypesRepository()
        val notifications = NotificationsRepository()
    }
}
