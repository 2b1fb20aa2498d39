package com.melbebex.driverapp.utils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 有关集合处理的工具方法类
 *
 */

public class CollectionUtils {
	
	/**
	 * Returns null, not an empty list, for a null or zero-length array; otherwise a new ArrayList
	 * with the items in order.
	 */
	public static List<String> convertArray2List(String[] array){
		List<String> result = null;
		if(array != null && array.length != 0){
			result = new ArrayList<String>();
			for(String item : array){
				result.add(item);
			}
		}
		return result;
	}

}
