/*
 * Lists past cycling rides. Each row shows timer, distance, calories, speed and start time as
 * text, and draws the ride's route on an embedded Google MapView. Binding fills the text at once
 * and calls initializeMapView, which starts the MapView and asks for its GoogleMap asynchronously.
 * The holder itself is the OnMapReadyCallback, so drawing happens later in onMapReady. That
 * callback looks the ride up again by the holder's current adapter position, places start and end
 * markers, centres the camera on the start point and draws the route as a blue polyline. The start
 * and end coordinates live in adapter fields shared by every holder.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.ResponseItem;

import java.util.ArrayList;
import java.util.List;

public class CyclingHistoryAdapter extends RecyclerView.Adapter<CyclingHistoryAdapter.LandingMenuViewHolder>
        {
            Context mContext;
            List<ResponseItem> mResponseItems;
            /**
             * These fields are shared by all rows, but onMapReady overwrites all four before it
             * draws, so markers never use values left from another row.
             */
            double currentlat = 0.0, currentlong = 0.0, endlat = 0.0, endlong = 0.0;
            public CyclingHistoryAdapter(Context context, List<ResponseItem> responseItems) {
                super();
                mContext = context;
                mResponseItems = responseItems;
            }

            @Override
            public LandingMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cycle_history_item, parent, false);
                return new LandingMenuViewHolder(view);
            }

            @Override
            public void onBindViewHolder(LandingMenuViewHolder holder, int position) {
                // Concatenating with an empty string turns whatever the getter returns into text,
                // so setText always receives a string.
                holder.txtTimer.setText(""+mResponseItems.get(position).getTimer());
                holder.txtKm.setText(""+mResponseItems.get(position).getKm());
                holder.txtCalories.setText(""+mResponseItems.get(position).getCalories());
                holder.txtSpeed.setText(""+mResponseItems.get(position).getSpeed());
                holder.txtDate.setText(""+mResponseItems.get(position).getStartTime());

                // The route is not drawn here; it is drawn in onMapReady once the map is ready.
                holder.initializeMapView();
            }


            @Override
            public int getItemCount() {
                return mResponseItems.size();
            }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        MapView mapView;
        TextView txtSpeed, txtKm, txtCalories, txtTimer,txtDate;
        GoogleMap mMap;
        public LandingMenuViewHolder(final View itemView) {
            super(itemView);

            txtSpeed = (TextView) itemView.findViewById(R.id.txt_speedvalue);
            txtKm = (TextView) itemView.findViewById(R.id.txt_kmvalue);
            txtCalories = (TextView) itemView.findViewById(R.id.txt_calValue);
            txtTimer = (TextView)itemView.findViewById(R.id.txt_speedtimer);
            txtDate=(TextView)itemView.findViewById(R.id.txt_date);

            mapView = (MapView)itemView.findViewById(R.id.list_item_map_view_mapview);

        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Maps is initialised here, before BitmapDescriptorFactory is used for the marker
            // icons below.
            MapsInitializer.initialize(mContext.getApplicationContext());
            mMap = googleMap;
            // Clearing first removes markers and lines left on this map from an earlier ride when
            // the holder is reused.
            mMap.clear();
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            PolylineOptions polyLineOptions = new PolylineOptions();
            UiSettings mUiSettings = mMap.getUiSettings();
            // All gestures are turned off here, and scroll gestures are turned back on further
            // down, so panning is the only gesture left enabled.
            mUiSettings.setAllGesturesEnabled(false);

            GoogleMapOptions options = new GoogleMapOptions();
            options.liteMode(true);
            int endGeolocationEntry = 0;
            // The position is read when the map becomes ready, not at bind time, because the
            // callback arrives asynchronously. A holder that is no longer bound, or a ride without
            // geolocation points, leaves the map cleared with nothing drawn.
            if (getAdapterPosition() == RecyclerView.NO_POSITION
                    || mResponseItems.get(getAdapterPosition()).getGeoLocation() == null
                    || mResponseItems.get(getAdapterPosition()).getGeoLocation().size() == 0) {
                return;
            }
            if(mResponseItems!=null) {

                // The start marker uses the first point and the end marker the last. With a single
                // point both markers coincide; rides without points are not drawn.
                endGeolocationEntry = mResponseItems.get(getAdapterPosition()).getGeoLocation().size() - 1;

                currentlat = mResponseItems.get(getAdapterPosition()).getGeoLocation().get(0).getLat();
                currentlong = mResponseItems.get(getAdapterPosition()).getGeoLocation().get(0).getJsonMemberLong();
                endlat = mResponseItems.get(getAdapterPosition()).getGeoLocation().get(endGeolocationEntry).getLat();
                endlong = mResponseItems.get(getAdapterPosition()).getGeoLocation().get(endGeolocationEntry).getJsonMemberLong();
            }
            if(mResponseItems.get(getAdapterPosition()).getGeoLocation()!=null){
                // Every geolocation point is copied in order, so the polyline follows the ride
                // from start to end.
                for (int i = 0; i <mResponseItems.get(getAdapterPosition()).getGeoLocation().size() ; i++) {
                    LatLng latLng = new LatLng(mResponseItems.get(getAdapterPosition()).getGeoLocation().get(i).getLat(), mResponseItems.get(getAdapterPosition()).getGeoLocation().get(i).getJsonMemberLong());
                    points.add(latLng);

                }
            }
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(currentlat,currentlong))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.history_start_icon)));
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(endlat,endlong))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.history_end_icon)));

            // The camera centres on the start point at zoom level 16, not on the whole route.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentlat, currentlong), 16.0f));
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            polyLineOptions.addAll(points);
            polyLineOptions.width(5);
            polyLineOptions.color(Color.BLUE);

            // The line drawn is 5 pixels wide and blue, passing through all the collected points.
            mMap.addPolyline(polyLineOptions);
            polyLineOptions.addAll(points);
            polyLineOptions.width(2);
            polyLineOptions.color(Color.BLUE);

        }


        /**
         * Adds one straight segment between two points, in the given colour, to the map passed in.
         */
        public void setPolyLines(GoogleMap googleMap, LatLng from, LatLng to, int color) {
            PolylineOptions options = new PolylineOptions().add(from).add(to);
            options.color(color);
            googleMap.addPolyline(options);
        }
        /**
         * Passing null to onCreate starts the MapView with no saved state. getMapAsync then
         * delivers the GoogleMap to this holder's onMapReady.
         */
        public void initializeMapView() {
            if (mapView != null) {
                // Initialize the MapView
                mapView.onCreate(null);
                mapView.onResume();
                // Set the map ready callback to receive the GoogleMap object
                mapView.getMapAsync(this);
            }
        }

    }



}
