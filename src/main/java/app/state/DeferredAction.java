package app.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import app.sensor.BitmapLoadedTask;
import app.sensor.SensorView;
import app.settings.AppPrefs;
import app.settings.VehicleListStore;
import app.settings.VehicleSelection;
import app.vehicle.state.VehicleViewModel;

import bc.i_2;

import com.rallevia.vectorelements.VectorElement;
import com.squareup.picasso.PicassoProvider;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.ui.vehicles_map.VehiclesMapActivity;

import app.tasks.m_2;

import java.io.File;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kc.d0_2;

import pc.o_2;

import q7.b0_2;
import q7.e0_2;
import q7.w_2;
import q7.x_2;
import q7.y_2;
import q7.z_2;

import qb.s_2;

public final class DeferredAction extends i_2 implements ac.a_2 {

    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public DeferredAction(Object obj, int i, Object obj2) {
        super(0);
        kind = i;
        arg1 = obj;
        arg2 = obj2;
    }

    @Override
    public final Object a() {
        pb.j_2 unit = pb.j_2.a;
        switch (kind) {
            case 0: {
                Context it = (Context)arg1;
                s_2.j("applicationContext", it);
                SessionSettingsHolder holder = (SessionSettingsHolder) arg2;
                String name = holder.fileName;
                s_2.k("name", name);
                String fileName = s_2.R(name, ".preferences_pb");
                s_2.k("fileName", fileName);
                return (File)(new File(it.getApplicationContext().getFilesDir(), s_2.R("datastore/", fileName)));
            }
            case 1: {
                dispatch();
                return unit;
            }
            default: {
                dispatch();
                return unit;
            }
        }
    }

    public final void dispatch() {
        switch (kind) {
            case 1:
                // Selects the vehicle whose id matches the clicked element's metadata.
                if (((VehiclesMapActivity) arg1).isMultiMode()) {
                    SharedPreferences prefs = AppPrefs.prefs;
                    VehicleListStore.INSTANCE.getClass();
                    Iterable vehicles = VehicleListStore.getVehicles();
                    VectorElement element = (VectorElement) arg2;
                    Iterator iterator = vehicles.iterator();
                    VehicleModel next;
                    int id;
                    String marker;
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        next = (VehicleModel) iterator.next();
                        id = next.getId();
                        s_2.k("<this>", element);
                        marker = element.getMetaDataElement("click_vehicle").getString();
                        s_2.j("getString(...)", marker);
                    } while (id != Integer.parseInt(marker));
                    AppPrefs.setSelectedVehicle(next);
                    VehicleSelection.INSTANCE.setSelection(new VehicleViewModel(AppPrefs.getSelectedVehicle()));
                }
                return;
            default: {
                // Loads the bitmap synchronously and hands it over on the main dispatcher.
                if (q7.u_2.j == null) {
                    synchronized (q7.u_2.class) {
                        if (q7.u_2.j == null) {
                            Context context;
                            if ((context = PicassoProvider.d) == null) {
                                throw new IllegalStateException("context == null");
                            }
                            Context appContext = context.getApplicationContext();
                            g4.u_2 downloader = new g4.u_2(appContext);
                            m_2 cache = new m_2(appContext);
                            w_2 stats = new w_2();
                            f7.a_2 memoryCache = q7.t_2.l;
                            b0_2 cacheStats = new b0_2(cache);
                            q7.h_2 dispatcher = new q7.h_2(appContext, stats, q7.u_2.i, downloader, cache, cacheStats);
                            q7.u_2.j = new q7.u_2(appContext, dispatcher, cache, memoryCache, cacheStats);
                        }
                    }
                }
                q7.u_2 picasso = q7.u_2.j;
                z_2 build;
                String path = (String) this.arg1;
                picasso.getClass();

                if (path == null) {
                    build = new z_2(picasso, null);
                } else {
                    if (path.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    Uri uri = Uri.parse(path);
                    build = new z_2(picasso, uri);
                }
                long createdTime = System.nanoTime();
                ed.h_2 lock = e0_2.a;
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    throw new  IllegalStateException("Method call should not happen from the main thread.");
                }
                x_2 data = build.b;
                Bitmap bitmap = null;
                if ((data.a != null || data.b != 0 ? 1 : 0) != 0) {
                    int andIncrement = z_2.c.getAndIncrement();
                    x_2 data2 = build.b;
                    if (data2.d == 0) {
                        data2.d = 2;
                    }
                    y_2 request = new y_2(data2.a, data2.b, data2.c, data2.d);
                    request.a = andIncrement;
                    request.b = createdTime;
                    if (build.a.h) {
                        e0_2.d("Main", "created", request.d(), request.toString());
                    }
                    ((f7.a_2)build.a.a).getClass();
                    StringBuilder outstanding = new StringBuilder();
                    int capacity;
                    if (data2.a != null) {
                        String android;
                        capacity = (android = data2.a.toString()).length();
                        outstanding.ensureCapacity(50 + capacity);
                        outstanding.append(android);
                    } else {
                        outstanding.ensureCapacity(50);
                        outstanding.append(data2.b);
                    }
                    outstanding.append('\n');
                    if (0.0f != 0.0f) {
                        outstanding.append("rotation:").append(0.0f).append('\n');
                    }
                    if (request.a()) {
                        outstanding.append("resize:").append(0).append("x").append(0).append('\n');
                    }
                    String key = outstanding.toString();
                    q7.j_2 action = new q7.j_2(build.a, request, key);
                    q7.u_2 simpleName = build.a;
                    bitmap = q7.d_2.d(simpleName, simpleName.c, simpleName.d, simpleName.e, action).e();

                }

                qc.d_2 coroutineDispatcher = d0_2.a;
                SensorView sensorView = (SensorView) arg2;
                s_2.P(o_2.a, new BitmapLoadedTask(sensorView, bitmap, null));
            }
        }
    }
}
