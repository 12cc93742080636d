// Stand-in for the map SDK the app calls (renamed renderer, not available here): keeps state, draws and fetches nothing.
package com.rallevia.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.rallevia.components.Layers;
import com.rallevia.components.Options;
import com.rallevia.core.MapBounds;
import com.rallevia.core.MapPos;
import com.rallevia.core.ScreenBounds;
import com.rallevia.datasources.LocalVectorDataSource;
import com.rallevia.layers.LayerVector;
import com.rallevia.layers.VectorElementEventListener;
import com.rallevia.layers.VectorLayer;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;

/**
 * Keeps the layers, focus position, zoom and rotation it is given; changes take effect at once
 * (durations are ignored) and the map event listener then hears onMapMoved and onMapStable on the
 * main thread.
 */
public class MapView extends View {
    /** Width of the EPSG:3857 world in map units; at zoom z it spans 256 * 2^z screen pixels. */
    private static final double WORLD_SIZE = 2 * Math.PI * 6378137.0;

    private final Layers layers = new Layers();
    private final Options options = new Options();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapPos focusPos = new MapPos(0, 0);
    private float zoom;
    private float mapRotation;
    private MapEventListener mapEventListener;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean registerLicense(String licenseKey, Context context) {
        return true;
    }

    public Layers getLayers() {
        return layers;
    }

    public Options getOptions() {
        return options;
    }

    public MapPos getFocusPos() {
        return focusPos;
    }

    public void setFocusPos(MapPos pos, float durationSeconds) {
        focusPos = pos;
        notifyMoved();
    }

    public float getZoom() {
        return zoom;
    }

    /** Kept within the SDK's default zoom range, 0 to 24. */
    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = Math.max(0, Math.min(24, zoom));
        notifyMoved();
    }

    public float getMapRotation() {
        return mapRotation;
    }

    public void setMapRotation(float rotation, float durationSeconds) {
        mapRotation = rotation;
        notifyMoved();
    }

    /** Centres on the bounds and takes the largest zoom at which they fit the screen bounds. */
    public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenBounds, boolean integerZoom, float durationSeconds) {
        MapPos min = mapBounds.getMin();
        MapPos max = mapBounds.getMax();
        double screenWidth = Math.abs(screenBounds.getMax().getX() - screenBounds.getMin().getX());
        double screenHeight = Math.abs(screenBounds.getMax().getY() - screenBounds.getMin().getY());
        double scale = Math.min(
                screenWidth * WORLD_SIZE / (256 * Math.abs(max.getX() - min.getX())),
                screenHeight * WORLD_SIZE / (256 * Math.abs(max.getY() - min.getY())));
        double fitZoom = Math.log(scale) / Math.log(2);
        focusPos = new MapPos((min.getX() + max.getX()) / 2, (min.getY() + max.getY()) / 2);
        setZoom((float) (integerZoom ? Math.floor(fitZoom) : fitZoom), durationSeconds);
    }

    public MapEventListener getMapEventListener() {
        return mapEventListener;
    }

    /** Like a first render, the map settles once after a listener is set. */
    public void setMapEventListener(MapEventListener listener) {
        mapEventListener = listener;
        handler.post(() -> {
            MapEventListener current = mapEventListener;
            if (current != null) {
                current.onMapStable();
            }
        });
    }

    /**
     * For tests: a click on an element, handed to the listener of the topmost vector layer whose
     * local data source holds it. Returns the listener's answer, or false when none takes it.
     */
    public boolean performVectorElementClick(VectorElement element, MapPos clickPos) {
        LayerVector all = layers.getAll();
        for (int i = (int) all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof VectorLayer && ((VectorLayer) all.get(i)).getDataSource() instanceof LocalVectorDataSource) {
                VectorLayer layer = (VectorLayer) all.get(i);
                VectorElementVector elements = ((LocalVectorDataSource) layer.getDataSource()).getAll();
                for (int j = 0; j < elements.size(); j++) {
                    if (elements.get(j) == element) {
                        VectorElementEventListener listener = layer.getVectorElementEventListener();
                        return listener != null && listener.onVectorElementClicked(new VectorElementClickInfo(clickPos, element));
                    }
                }
            }
        }
        return false;
    }

    private void notifyMoved() {
        handler.post(() -> {
            MapEventListener current = mapEventListener;
            if (current != null) {
                current.onMapMoved();
                current.onMapStable();
            }
        });
    }
}
