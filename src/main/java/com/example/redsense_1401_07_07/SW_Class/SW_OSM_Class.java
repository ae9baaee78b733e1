/*
 * Sets up an osmdroid map and keeps the currently chosen point in two static fields. SW_OSM_init
 * takes one of two paths. When both defaults are 0, it follows the device location if GPS or
 * network location is on, or otherwise centres on a fixed point with a marker; 1.5 s later it
 * reads the location overlay and, only if a location was found, records it, marks it and installs
 * tap handling. With a real default point, it centres there at zoom 18 and adds a marker, a scale
 * bar and tap handling right away. On either path, once tap handling is installed, each single tap
 * moves the one marker and rewrites SW_Latitude_Now and SW_Longitude_Now.
 */
package com.example.redsense_1401_07_07.SW_Class;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.example.redsense_1401_07_07.R;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class SW_OSM_Class extends AppCompatActivity {
    /**
     * Shared across all maps set up by this class. These fields stay 0 until the delayed check
     * finds a location or the user taps, and each later tap overwrites them.
     */
    public static double SW_Latitude_Now = 0;
    public static double SW_Longitude_Now = 0;

    /**
     * The pair (0, 0) is the signal for "no default point", so the coordinate 0, 0 itself cannot
     * be passed as a starting position.
     */
    public static void SW_OSM_init(Context SW_Context, MapView SW_OSM_MAP, double SW_Latitude_Default, double SW_Longitude_Default) {


        // Created before the branch because the delayed Runnable reads it on both zero-default
        // paths. When location is off it is never added to the map or enabled, so the delayed
        // check there shows the not-found toast.
        MyLocationNewOverlay myLocationOverlay = new MyLocationNewOverlay(SW_OSM_MAP);


        // Load the osmdroid configuration
        Configuration.getInstance().load(
                SW_Context, PreferenceManager.getDefaultSharedPreferences(SW_Context)
        );

        // Setup the map view
        SW_OSM_MAP.setTileSource(TileSourceFactory.MAPNIK);
        // Together with multi-touch, this lets the user zoom with buttons as well as pinch
        // gestures.
        SW_OSM_MAP.setBuiltInZoomControls(true);
        SW_OSM_MAP.setMultiTouchControls(true);

        // Check if GPS or network location is enabled
        LocationManager locationManager = (LocationManager) SW_Context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being on counts as location being available; this only checks the
        // setting, not whether a fix exists yet.
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);


        if (SW_Latitude_Default == 0 && SW_Longitude_Default == 0) {
            if (isLocationEnabled == true) {
                SW_OSM_MAP.getOverlays().add(myLocationOverlay);
                myLocationOverlay.enableMyLocation();
                // Follow mode keeps re-centring the map as new fixes arrive, so the view catches
                // up even though no fix may exist at the moment of the animateTo call below.
                myLocationOverlay.enableFollowLocation();
                myLocationOverlay.enableMyLocation();
                SW_OSM_MAP.getController().animateTo(myLocationOverlay.getMyLocation());
                SW_OSM_MAP.getController().setZoom(17);
                SW_OSM_MAP.invalidate();

            } else {
                // Set the initial location of the map to Tehran
                IMapController mapController = SW_OSM_MAP.getController();
                // Zoom 11 shows a wide area around the fallback point, against 17 when following
                // the device and 18 for a given default point.
                mapController.setZoom(11.0);
                GeoPoint startPoint = new GeoPoint(35.6892, 51.3890);
                mapController.setCenter(startPoint);


                // Add a marker to the location
                List<OverlayItem> items = new ArrayList<>();
                Drawable iconDrawable = ContextCompat.getDrawable(SW_Context, R.drawable.sw_icon_location_red);
                iconDrawable.setBounds(500, 500, 500, 500);

                OverlayItem item = new OverlayItem("موقعیت انتخاب شده", "توضیحات آیتم", startPoint);
                item.setMarker(iconDrawable);
                items.add(item);
                // The item listener is null, so taps on the marker itself trigger no action.
                SW_OSM_MAP.getOverlays().add(new ItemizedIconOverlay<>(items, iconDrawable, null, SW_Context));
            }

            // Check the current location after a short delay
            final Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so SW_OSM_init must be called
            // from a thread that has one, normally the UI thread. The 1500 ms wait gives the
            // location overlay time to get a first fix before it is read.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (myLocationOverlay.getMyLocation() == null) {
                        SW_General_Class.SW_Create_Toast(SW_Context, "موقعیت قعلی یافت نشد");
                    } else {
                        SW_Latitude_Now = myLocationOverlay.getMyLocation().getLatitude();
                        SW_Longitude_Now = myLocationOverlay.getMyLocation().getLongitude();
                        // Add a marker to the location
                        List<OverlayItem> items = new ArrayList<>();
                        Drawable iconDrawable = ContextCompat.getDrawable(SW_Context, R.drawable.sw_icon_location_red);
                        iconDrawable.setBounds(500, 500, 500, 500);
                        OverlayItem item = new OverlayItem("موقعیت انتخاب شده", "توضیحات آیتم", myLocationOverlay.getMyLocation());
                        item.setMarker(iconDrawable);
                        items.add(item);

                        // Kept in a local that the tap handler captures, so each tap can clear and
                        // refill this same overlay instead of stacking new ones.
                        ItemizedIconOverlay<OverlayItem> itemizedOverlay = new ItemizedIconOverlay<>(items, iconDrawable, null, SW_Context);
                        SW_OSM_MAP.getOverlays().add(itemizedOverlay);
                        MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(new MapEventsReceiver() {
                            @Override
                            public boolean singleTapConfirmedHelper(GeoPoint p) {
                                // Handle map single click event
                                Toast.makeText(SW_Context, "موقعیت انتخاب شده: " + p.getLatitude() + ", " + p.getLongitude(), Toast.LENGTH_SHORT).show();
                                // Clearing before adding keeps exactly one marker on the map,
                                // always at the last tapped point.
                                itemizedOverlay.removeAllItems();
                                OverlayItem item = new OverlayItem("موقعیت انتخاب شده", "توضیحات آیتم", p);
                                Drawable iconDrawable = ContextCompat.getDrawable(SW_Context, R.drawable.sw_icon_location_red);
                                if (iconDrawable == null) {
                                    // A missing drawable stops here with an AssertionError instead
                                    // of failing later inside setBounds.
                                    throw new AssertionError();
                                }
                                iconDrawable.setBounds(500, 500, 500, 500);
                                SW_Latitude_Now = p.getLatitude();
                                SW_Longitude_Now = p.getLongitude();
                                item.setMarker(iconDrawable);
                                itemizedOverlay.addItem(item);
                                SW_OSM_MAP.invalidate();


                                // Returning false leaves the tap unconsumed, so other overlays may
                                // still receive it.
                                return false;


                            }

                            @Override
                            public boolean longPressHelper(GeoPoint p) {
                                // Handle map long click event
                                return false;
                            }
                        });
                        // Inserted at index 0, so in the overlay list it comes before the markers
                        // and the location overlay rather than after them.
                        SW_OSM_MAP.getOverlays().add(0, mapEventsOverlay);
                        // Both callbacks only return false, so scrolling and zooming behave as the
                        // map's defaults.
                        SW_OSM_MAP.addMapListener(new MapListener() {
                            @Override
                            public boolean onScroll(ScrollEvent event) {
                                // Handle map drag event

                                return false;

                            }

                            @Override
                            public boolean onZoom(ZoomEvent event) {
                                // Handle map zoom event
                                return false;

                            }
                        });
                    }




                }
            }, 1500);


        } else {
            // Set the initial location of the map to the given point
            IMapController mapController = SW_OSM_MAP.getController();
            // A known default point is shown at street level, closer than the zoom 11 fallback.
            mapController.setZoom(18);
            GeoPoint startPoint = new GeoPoint(SW_Latitude_Default, SW_Longitude_Default);
            mapController.setCenter(startPoint);

            // Add a marker to the location
            List<OverlayItem> items = new ArrayList<>();
            Drawable iconDrawable = ContextCompat.getDrawable(SW_Context, R.drawable.sw_icon_location_red);
            iconDrawable.setBounds(500, 500, 500, 500);

            OverlayItem item = new OverlayItem("موقعیت انتخاب شده", "توضیحات آیتم", startPoint);
            item.setMarker(iconDrawable);
            items.add(item);

            ItemizedIconOverlay<OverlayItem> itemizedOverlay = new ItemizedIconOverlay<>(items, iconDrawable, null, SW_Context);
            SW_OSM_MAP.getOverlays().add(itemizedOverlay);

            // The scale bar is added only on this given-point path, not on the zero-default paths.
            ScaleBarOverlay scaleBarOverlay = new ScaleBarOverlay(SW_OSM_MAP);
            SW_OSM_MAP.getOverlays().add(scaleBarOverlay);

            // Add event listener to handle map click events
            MapEventsOverlay mapEventsOverlay = new MapEventsOverlay(new MapEventsReceiver() {
                @Override
                public boolean singleTapConfirmedHelper(GeoPoint p) {
                    // Handle map single click event
                    Toast.makeText(SW_Context, "موقعیت انتخاب شده: " + p.getLatitude() + ", " + p.getLongitude(), Toast.LENGTH_SHORT).show();
                    itemizedOverlay.removeAllItems();
                    OverlayItem item = new OverlayItem("موقعیت انتخاب شده", "توضیحات آیتم", p);
                    Drawable iconDrawable = ContextCompat.getDrawable(SW_Context, R.drawable.sw_icon_location_red);
                    iconDrawable.setBounds(500, 500, 500, 500);
                    // Here the chosen point is set only by taps; before the first tap the fields
                    // keep their previous values, not the default point.
                    SW_Latitude_Now = p.getLatitude();
                    SW_Longitude_Now = p.getLongitude();
                    item.setMarker(iconDrawable);
                    itemizedOverlay.addItem(item);
                    SW_OSM_MAP.invalidate();


                    return false;


                }

                @Override
                public boolean longPressHelper(GeoPoint p) {
                    // Handle map long click event
                    return false;
                }
            });
            // Same placement at index 0 as on the delayed path, so tap handling sits at the start
            // of the overlay list on both paths.
            SW_OSM_MAP.getOverlays().add(0, mapEventsOverlay);
            SW_OSM_MAP.addMapListener(new MapListener() {
                @Override
                public boolean onScroll(ScrollEvent event) {
                    // Handle map drag event

                    return false;

                }

                @Override
                public boolean onZoom(ZoomEvent event) {
                    // Handle map zoom event
                    return false;

                }
            });
        }



    }










}
