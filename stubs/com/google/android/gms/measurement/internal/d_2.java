// Stand-in for the measurement SDK's internal engine: its log, clock, config, converter, upload queue and
// upload backoff per server. Nothing is sent or stored: events and properties go to the log.
package com.google.android.gms.measurement.internal;

import analytics.AppInfo;
import analytics.BackoffState;
import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.Event;
import analytics.EventConverter;
import analytics.EventLog;
import analytics.UploadQueueStore;
import analytics.UserAttribute;

import clock.WallClock;

import java.util.HashMap;

public class d_2 {
    public final ConfigStore c = new ConfigStore();
    public final EventConverter z = new EventConverter();
    public final HashMap<String, BackoffState> X = new HashMap<>();
    public UploadQueueStore v;
    private final EventLog log = new EventLog();
    private final WallClock clock = new WallClock();

    public static void S(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /** Checks that the engine is set up. */
    public void A() {
        S(v);
    }

    /** Checks that the upload queue is set up. */
    public void k0() {
        v.checkInitialized();
    }

    public EventLog a() {
        return log;
    }

    /** The component whose worker thread the engine runs on: its upload queue. */
    public UploadQueueStore c() {
        return v;
    }

    public WallClock e() {
        return clock;
    }

    public void j(Event event, AppInfo app) {
        log.verbose.logValues(app.packageName, event, "Logging event. appId, event");
    }

    public void h(Event event, String appId) {
        log.verbose.logValues(appId, event, "Logging event. appId, event");
    }

    public void U(UserAttribute attribute, AppInfo app) {
        log.verbose.logValues(attribute.name, attribute.getValue(), "Setting user property");
    }

    public void V(String name, AppInfo app) {
        log.verbose.logValue(name, "Removing user property");
    }

    public void X(ConditionalProperty property, AppInfo app) {
        log.verbose.logValues(property.attribute.name, property.attribute.getValue(), "Setting conditional user property");
    }

    public void Y(ConditionalProperty property, AppInfo app) {
        log.verbose.logValue(property.attribute.name, "Removing conditional user property");
    }

    /** Asks for the app's queued batches to be uploaded; there is no server here to upload to. */
    public void t(String appId) {
        log.verbose.logValue(appId, "No upload server. appId");
    }
}
