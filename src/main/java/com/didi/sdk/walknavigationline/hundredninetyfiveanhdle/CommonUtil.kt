/*
 * Converts points from the com.didi.map.outer model into com.didi.common.map LatLng by copying
 * their latitude and longitude.
 */
package com.didi.sdk.walknavigationline.hundredninetyfiveanhdle

import com.didi.common.map.model.LatLng

import java.util.ArrayList

class CommonUtil {

    companion object {

        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>) : List<LatLng>{

            // Builds a new list in the input's order. An empty input gives an empty list.
            val resultList = ArrayList<LatLng>()
            for (item in latLngs) {
                val latLng = convertToCommonLatLng(item)
                resultList.add(latLng)
            }
            return resultList
        }
    }
}
