// Stand-in for the Baidu cloud's place data (no class of the SDK): the small place list in
// stubs/resources/baidu-places.tsv (name, address, province, city, district, lat, lng; one place a
// line, tab-separated) that the POI search and reverse geocode stand-ins answer from. Results go
// to their listeners on the main thread, as the cloud's answers do.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceList {
    private static List<Place> places;

    public static class Place {
        public final String name, address, province, city, district;
        public final LatLng location;

        Place(String[] fields) {
            name = fields[0];
            address = fields[1];
            province = fields[2];
            city = fields[3];
            district = fields[4];
            location = new LatLng(Double.parseDouble(fields[5]), Double.parseDouble(fields[6]));
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> read = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    PlaceList.class.getResourceAsStream("/baidu-places.tsv"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) {
                        read.add(new Place(line.split("\t")));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("baidu-places.tsv", e);
            }
            places = Collections.unmodifiableList(read);
        }
        return places;
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
