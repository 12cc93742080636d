/*
 * Filters analytics events through EventRules and passes the ones that get through to the
 * measurement client. It also keeps a concurrent map of listener wrappers keyed by name. logEvent
 * runs three rejection checks in order, may tag one event, then submits it. createListener refuses
 * blocked or already-registered names and builds a wrapper for only two names.
 */
package app.analytics.routing;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q1_2;

import java.util.concurrent.ConcurrentHashMap;

import events.EventRules;
import listeners.ClxListener;
import measurement.MeasurementSdk;
import notifications.NotificationDao;
import tasks.LocationRequestTask;
import util.ViewFinder;

/**
 * Routes analytics events to the central measurement service while allowing listener handling.
 */
public final class AnalyticsEventRouter implements AnalyticsGateway {

  public static volatile AnalyticsEventRouter instance;
  public final MeasurementSdk measurement;
  public final ConcurrentHashMap<String, Object> listeners;

  public AnalyticsEventRouter(MeasurementSdk measurementInstance) {
    ViewFinder.checkNotNull(measurementInstance);
    measurement = measurementInstance;
    listeners = new ConcurrentHashMap<>();
  }

  /**
   * Each failed check returns with no result, so a rejected event leaves no trace. For origin
   * "clx" with name "_ae", the caller's own Bundle gains "_r" = 1 before it is submitted.
   */
  public final void logEvent(String origin, String name, Bundle params) {
    if (EventRules.blockedOrigins.contains(origin)) return;
    if (!EventRules.isAllowedEvent(name, params)) return;
    if (!EventRules.isAllowedForOrigin(origin, name, params)) return;
    if ("clx".equals(origin) && "_ae".equals(name)) {
      params.putLong("_r", 1L);
    }

    // Hand the event to the measurement client
    e1_2 client = (e1_2) this.measurement.client;
    client.b(new q1_2(client, origin, name, params));
  }

  /**
   * Returns null for a blocked name, for a non-empty name already mapped to a wrapper, or for any
   * name other than "fiam" or "clx". For example, a first "fiam" call stores a NotificationDao and
   * returns a task, and a second "fiam" call returns null. name must not be null, since isEmpty is
   * called on it.
   */
  public final LocationRequestTask createListener(LocationRequestTask listener, String name) {
    if (EventRules.blockedOrigins.contains(name)) {
      return null;
    }
    if (!name.isEmpty() && this.listeners.containsKey(name) && this.listeners.get(name) != null) {
      return null;
    }
    Object listenerWrapper = null;
    if ("fiam".equals(name)) {
      listenerWrapper = new NotificationDao(this.measurement, listener);
    } else if ("clx".equals(name)) {
      listenerWrapper = new ClxListener(this.measurement, listener);
    }
    if (listenerWrapper != null) {
      this.listeners.put(name, listenerWrapper);
      return new LocationRequestTask(this, name, 19);
    }
    return null;
  }
}
