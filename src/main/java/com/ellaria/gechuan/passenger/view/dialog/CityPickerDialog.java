/*
 * Shows a province, city and area picker as a dialog pinned to the bottom of the screen, using
 * three linked wheels filled from the city.json asset. create() must run before show(). It
 * inflates the layout, parses the JSON into a province array plus province-to-cities and
 * city-to-areas maps, and sets the first wheel positions. Scrolling a wheel refills the wheels to
 * its right and updates the selectedProvince/City/Area fields through onChanged. The confirm
 * button passes those three strings, joined, to the CityPickListener and then closes the dialog.
 */
package com.ellaria.gechuan.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.picker.adapter.ArrayWheelAdapter;
import com.ellaria.gechuan.view.wheel.hh.OnWheelChangedListener;
import com.ellaria.gechuan.view.wheel.hh.WheelView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerDialog implements OnWheelChangedListener, View.OnClickListener {
    private Context context;
    private Dialog dialog;
    /**
     * Used only in create, to stretch the content view to the full screen width.
     */
    private Display display;

    //  目前选择的省份和地级市和县
    private String initProvince, initCity, initArea;
    /**
     * selectedArea is set to the shown area once the initial selection is applied.
     */
    private String selectedProvince, selectedCity, selectedArea;
    /**
     * Looked up in create, so they are null until create runs; onChanged tells the wheels apart by
     * reference.
     */
    private WheelView provinceWheel, cityWheel, areaWheel;

    private CityPickListener listener;
    private String[] provinces;
    /**
     * Filled by loadCityData. A province without a "c" array gets no entry, so lookups can return
     * null, and callers then use a single empty label.
     */
    private Map<String, String[]> cityMap = new HashMap<>();    //  省-城市列表
    /**
     * Keyed by city name alone, so two cities with the same name share one entry and the one
     * parsed later replaces the earlier one.
     */
    private Map<String, String[]> areaMap = new HashMap<>();    //  城市-区域列表

    /**
     * Holds the parsed asset only between readCityFile and loadCityData, which clears it
     * afterwards.
     */
    private JSONObject cityJson;

    public CityPickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CityPickerDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_city, null);
        // Giving the content the display width lets the dialog span the screen instead of wrapping
        // its content.
        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();

        // Bottom-left gravity with x and y offsets of 0 pins the window flush to the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);


        // loadCityData reads the cityJson set here, so this call has to come first.
        readCityFile();
        provinceWheel = (WheelView) dialog.findViewById(R.id.id_province);
        cityWheel = (WheelView) dialog.findViewById(R.id.id_city);
        areaWheel = (WheelView) dialog.findViewById(R.id.id_area);

        loadCityData();
        // The province adapter needs the provinces array that loadCityData has just built.
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<>(context, provinces));

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);

        provinceWheel.setVisibleItems(5);
        cityWheel.setVisibleItems(5);
        areaWheel.setVisibleItems(5);
        // Runs last, because it needs the adapters, the maps and the wheels that the steps above
        // set up.
        initSelection();
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface CityPickListener {
        void onPicked(String city);
    }

    public CityPickerDialog setOnResultListener(CityPickListener listener) {
        this.listener = listener;
        return this;
    }

    private void loadCityData() {
        try {
            // Expected shape: a top-level "citylist" array. Each province has a name "p" and an
            // optional "c" array of cities. Each city has a name "n" and an optional "a" array of
            // areas, and each area has a name "s".
            JSONArray citylist = cityJson.getJSONArray("citylist");
            provinces = new String[citylist.length()];
            for (int i = 0; i < citylist.length(); i++) {
                JSONObject province = citylist.getJSONObject(i);
                String provincePickerValue = province.getString("p");
                provinces[i] = provincePickerValue;
                JSONArray citys;
                try {
                    citys = province.getJSONArray("c");
                } catch (Exception e1) {
                    // Skips the cityMap entry, so the province still shows on the wheel but has no
                    // cities.
                    continue;
                }
                String[] cityNames = new String[citys.length()];
                for (int j = 0; j < citys.length(); j++) {
                    JSONObject city = citys.getJSONObject(j);
                    String cityName = city.getString("n");
                    cityNames[j] = cityName;
                    JSONArray areas;
                    try {
                        areas = city.getJSONArray("a");
                    } catch (Exception e) {
                        // The city name stays in cityNames, but the city gets no areaMap entry.
                        continue;
                    }
                    String[] areaNames = new String[areas.length()];

                    for (int k = 0; k < areas.length(); k++) {
                        JSONObject area = areas.getJSONObject(k);
                        String areaName = area.getString("s");
                        areaNames[k] = areaName;
                    }

                    areaMap.put(cityName, areaNames);
                }

                cityMap.put(provincePickerValue, cityNames);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Frees the parsed tree once the arrays and maps hold everything the wheels need.
        cityJson = null;

    }

    private void readCityFile() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("city.json");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined back with line breaks; the JSON parser ignores this whitespace.
                sb.append(line + "\r\n");
            }
            br.close();
            cityJson = new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateAreas(int cityIndex) {
        try {
            // Only initSelection calls this. It picks the area matching initArea, or row 0 if none
            // matches. Any exception, such as a province with no cityMap entry, is swallowed, and
            // the earlier selection stays.
            selectedCity = cityMap.get(selectedProvince)[cityIndex];
            String[] areaValues = areaMap.get(selectedCity);
            if (areaValues == null) {
                areaValues = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(context, areaValues));
            int areaIndex = indexOf(initArea, areaValues);
            areaWheel.setCurrentItem(areaIndex);
            // Reading from areaValues means a city without areas gives an empty area rather than
            // null.
            selectedArea = areaValues[areaIndex];
        } catch (Exception e) {
        }
    }


    private void initSelection() {
        // indexOf returns 0 when the name is not found, including a null name, so the first
        // province is the default.
        int provinceIndex = indexOf(initProvince, provinces);
        provinceWheel.setCurrentItem(provinceIndex);
        selectedProvince = provinces[provinceIndex];
        String[] cityValues = cityMap.get(selectedProvince);
        if (cityValues == null) {
            cityValues = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, cityValues));
        int cityIndex = indexOf(initCity, cityValues);
        cityWheel.setCurrentItem(cityIndex);
        updateAreas(cityIndex);
    }

    /**
     * Linear search that returns the first matching position, or 0 when nothing matches, so a
     * missing name falls back to the top row.
     */
    private int indexOf(String string, String[] strings) {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals(string))
                return i;
        }
        return 0;
    }

    private void updateAreasForCity() {
        try {
            int pCurrent = cityWheel.getCurrentItem();
            String[] cityValues = cityMap.get(selectedProvince);
            // The city wheel's current row indexes the selected province's list; a province
            // without cities gives an empty city name.
            selectedCity = cityValues != null ? cityValues[pCurrent] : "";
            String[] areaValues = areaMap.get(selectedCity);
            if (areaValues == null) {
                areaValues = new String[]{""};
            }
            areaWheel.setViewAdapter(new ArrayWheelAdapter<>(context, areaValues));
            areaWheel.setCurrentItem(0);
            // Reads the map again rather than areaValues. For a city without areas this throws,
            // the exception is swallowed, and selectedArea keeps the value onChanged cleared it
            // to.
            selectedArea = areaMap.get(selectedCity)[0];
        } catch (Exception e) {
        }

    }

    private void updateCitiesForProvince() {
        // Changing the province resets the city wheel to row 0 and then cascades into the area
        // wheel.
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cityValues = cityMap.get(selectedProvince);
        if (null == cityValues) {
            cityValues = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<>(context, cityValues));
        cityWheel.setCurrentItem(0);
        updateAreasForCity();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Clearing the downstream fields first means a lookup that fails later leaves them empty
        // instead of stale.
        if (wheel == provinceWheel) {
            selectedCity = "";
            selectedArea = "";
            updateCitiesForProvince();
        } else if (wheel == cityWheel) {
            selectedArea = "";
            updateAreasForCity();
        } else if (wheel == areaWheel) {
            try {
                // newValue is the area row within the current city; for a city with no areas the
                // lookup throws and selectedArea stays empty.
                selectedArea = areaMap.get(selectedCity)[newValue];
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                break;

            case R.id.tv_confirm:
                if (listener != null) {

                    // The parts are joined with no separator: province "A", city "B" and an empty
                    // area give "AB".
                    listener.onPicked(selectedArea != null ? selectedProvince + selectedCity + selectedArea : selectedProvince + selectedCity);
                }
                break;

            default:
                // Clicks from other views return here without closing the dialog.
                return;
        }
        // Both cancel and confirm close the dialog; only confirm notifies the listener.
        dialog.dismiss();
    }
}
