/*
 * Copies a string array into a new modifiable list, keeping order and duplicates.
 */
package com.melbebex.rock.utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    /**
     * 将一个字符串数组转换成集合
     */
    public static List<String> convertArray2List(String[] array) {
        // A null or empty input returns null, not an empty list.
        List<String> list = null;
        if(array!=null&&array.length!=0){
            list = new ArrayList<String>();
            for (String item : array) {
                list.add(item);
            }
        }
        return list;
    }

}
