/*
 * Flattens a request model object into form parameters, a URL query string or a JSON string. Form
 * and query output share one reflective walk. getObjectAllAttribute reads each declared field
 * through its public getter and keeps simple values under the field's name. It recurses into List,
 * Map and other object fields and prefixes the keys with the parent path, so nested values come
 * out as flat keys like "user.name" or "items[0].id". assembleGetData URL-encodes that flat map
 * into "?k=v&k=v", while assembleJsonData hands the object to fastjson unflattened.
 */
package com.melbebex.rock.net.helper;

import com.alibaba.fastjson.JSONObject;
import com.melbebex.rock.utils.Logs;
import com.melbebex.rock.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 请求参数辅助类
 *
 */
public class RequestParamHelper {
	/** 打印日志的TAG */
	private static String TAG = RequestParamHelper.class.getName();

	/*
	 * 封装form格式的请求参数
	 */
	public static Map<String, Object> assembleFormData(Object model) {
		// A null prefix makes top-level fields keep their bare names.
		return getObjectAllAttribute(model, null);
	}

	/*
	 * 封装get格式的请求参数
	 */
	public static String assembleGetData(Object model) {

		// Stays null when the model is null or yields no non-null values, so callers get null
		// rather than a bare "?".
		String getRequest = null;

		if (model != null) {
			Map<String, Object> modelMap = assembleFormData(model);

			if (modelMap != null && !modelMap.isEmpty()) {

				StringBuilder getClient = new StringBuilder();
				getClient.append("?");

				Set<String> modelMapKey = modelMap.keySet();
				// Pairs come out in the HashMap's iteration order, not in field declaration order.
				for (String key : modelMapKey) {

					// Keys and values are appended URL-encoded (UTF-8), so a space, '&' or '=' stays
					// inside its parameter.
					try {
						getClient.append(URLEncoder.encode(key, "UTF-8") + "="
								+ URLEncoder.encode(String.valueOf(modelMap.get(key)), "UTF-8"));
					} catch (UnsupportedEncodingException e) {
						Logs.e(TAG, e);
					}
					// Every pair is followed by '&'; the trailing one is removed below, so
					// "?a=1&b=2&" becomes "?a=1&b=2".
					getClient.append("&");

				}

				if (getClient.lastIndexOf("&") != -1) {
					getClient.deleteCharAt(getClient.lastIndexOf("&"));
				}

				getRequest = getClient.toString();
			}

		}

		return getRequest;
	}

	/*
	 * 封装json格式的请求参数
	 */
	public static String assembleJsonData(Object model) {
		// Nesting is kept as JSON structure here instead of being flattened into dotted keys.
		return model == null ? null : JSONObject.toJSONString(model);
	}

	/**
	 * 获取实体对象或Map对象所有属性
	 * 
	 * @param object
	 * @param objectName
	 */
	private static Map<String, Object> getObjectAllAttribute(Object object,
			String objectName) {

		if (object == null)
			return null;
		Map<String, Object> objectMap = new HashMap<String, Object>();

		// getDeclaredFields returns only fields declared on the runtime class itself, so inherited
		// fields are not read.
		Field[] fieldList = object.getClass().getDeclaredFields();
		String getNameString;

		for (Field field : fieldList) {

			String fieldName = field.getName();
			if (fieldName.equalsIgnoreCase("serialVersionUID"))
				continue;

			// "userName" becomes "UserName", so the getter looked up is getUserName. getMethod
			// finds only public methods, and a missing getter throws NoSuchMethodException, which
			// is logged and the field is skipped.
			getNameString = fieldName.substring(0, 1).toUpperCase()
					+ fieldName.substring(1);

			// Nested keys carry their path: prefix "user" and field "name" give "user.name".
			if (!StringUtils.isEmpty(objectName)) {
				fieldName = objectName + "." + fieldName;

			}

			// Type.toString yields "int" for primitives and "class java.lang.String" or "interface
			// java.util.List" for other types, which is what isNormalType and the branches below
			// compare against. The match is exact, so a field declared as ArrayList or HashMap
			// falls through to the bean branch.
			String fieldType = field.getType().toString();

			if (isNormalType(fieldType)) {

				try {
					Method method = object.getClass().getMethod(
							"get" + getNameString);

					if (method != null) {
						method.setAccessible(true);

						Object result = method.invoke(object);
						// Null getter results are left out, so the key is absent rather than set
						// to null.
						if (result != null) {

							objectMap.put(fieldName, result);

						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}

			} else if (fieldType.equals("interface java.util.List")) {

				try {
					Method method = object.getClass().getMethod(
							"get" + getNameString);

					if (method != null) {
						method.setAccessible(true);

						List result = (List) method.invoke(object);
						if (result != null) {

							// List elements are flattened under this field's name, either joined
							// or as "field[j]" paths.
							Map<String, Object> listMap = getListAllAttribute(
									result, fieldName);

							objectMap.putAll(listMap);

						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}

			} else if (fieldType.equals("interface java.util.Map")) {

				try {
					Method method = object.getClass().getMethod(
							"get" + getNameString);

					if (method != null) {
						method.setAccessible(true);

						Map result = (Map) method.invoke(object);
						if (result != null) {

							// Map entries are flattened as "field.key" paths.
							Map<String, Object> mapMap2 = getMapAllAttribute(
									result, fieldName);

							objectMap.putAll(mapMap2);

						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}

			} else {
				// Any other type is treated as a bean and walked recursively, with its own path as
				// the prefix.
				try {
					Method method = object.getClass().getMethod(
							"get" + getNameString);

					if (method != null) {
						method.setAccessible(true);

						Object result = method.invoke(object);
						if (result != null) {

							Map<String, Object> objectMap2 = getObjectAllAttribute(
									result, fieldName);

							objectMap.putAll(objectMap2);

						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}
			}

		}
		return objectMap;
	}

	/**
	 * 获取List对象所有属性
	 * 
	 * @param list
	 * @param fieldName
	 */
	@SuppressWarnings("rawtypes")
	private static Map<String, Object> getListAllAttribute(List list,
			String fieldName) {
		Map<String, Object> listMap = new HashMap<String, Object>();
		// An empty map lets the caller's putAll add nothing.
		if (list == null || list.size() == 0)
			return listMap;

		Object object;
		StringBuilder listBuilder = new StringBuilder("");

		for (int j = 0; j < list.size(); j++) {

			object = list.get(j);

			// Simple elements are joined: ids = [1, 2, 3] ends up as "ids" -> "1,2,3" once the
			// trailing comma is cut below.
			if (isNormalObject(object)) {
				listBuilder.append(object);
				listBuilder.append(",");

				continue;
			}

			/*
			 * 处理复杂对象
			 */
			Map<String, Object> objectMap = getObjectAllAttribute(object,
					fieldName + "[" + j + "]");

			if (objectMap != null) {
				listMap.putAll(objectMap);
			}

		}

		// Only present when at least one simple element was seen; this drops the trailing comma.
		if (listBuilder.length() != 0) {
			listMap.put(fieldName,
					listBuilder.substring(0, listBuilder.length() - 1));
		}
		return listMap;
	}

	/**
	 * 获取Map中所有属性
	 * 
	 * @param map
	 * @param fieldName
	 */
	@SuppressWarnings("rawtypes")
	private static Map<String, Object> getMapAllAttribute(Map map,
			String fieldName) {
		if (map == null || map.isEmpty())
			return null;

		Map<String, Object> objectMap = new HashMap<String, Object>();
		Object object;
		for (Object key : map.keySet()) {

			object = map.get(key);

			if (isNormalObject(object)) {
				// A simple value is stored as is: {"a": 1} under "extra" gives "extra.a" -> 1,
				// with the key taken from its toString.
				objectMap.put(fieldName + "." + key, object);
				continue;
			}

			// A non-simple value is walked as a bean, using "field.key" as its prefix.
			Map<String, Object> objectMap2 = getObjectAllAttribute(object,
					fieldName + "." + key);

			if (objectMap2 != null)
				objectMap.putAll(objectMap2);

		}

		return objectMap;
	}

	/**
	 * 获字实体参数，以get方式拼接
	 * 
	 * @param objet
	 * @param fieldName
	 * @return String
	 */
	private static String getObjectAllAttributeAsGetString(Object objet,
			String fieldName) {

		String getRequsetString = "";

		if (StringUtils.isEmpty(fieldName))
			getRequsetString += "?";

		Field[] fields = objet.getClass().getDeclaredFields();
		String attributeName, firstLetter, getMethodName;

		Object getMethodReturnValue;
		for (int j = 0; j < fields.length; j++) {
			attributeName = fields[j].getName();
			firstLetter = attributeName.substring(0, 1).toUpperCase();
			getMethodName = firstLetter + attributeName.substring(1);

			if (!StringUtils.isEmpty(fieldName))
				attributeName = fieldName + "." + attributeName;

			String fieldType = fields[j].getGenericType().toString();

			if (isNormalType(fieldType)) {

				try {
					Method method = objet.getClass().getMethod(
							"get" + getMethodName);

					if (method != null) {
						method.setAccessible(true);

						getMethodReturnValue = method.invoke(objet);
						if (getMethodReturnValue != null) {

							getRequsetString += attributeName + "="
									+ getMethodReturnValue;
							if (j != fields.length - 1)
								getRequsetString += "&";
						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}

			} else {

				try {
					Method method = objet.getClass().getMethod(
							"get" + getMethodName);

					if (method != null) {
						method.setAccessible(true);

						getMethodReturnValue = method.invoke(objet);
						if (getMethodReturnValue != null) {

							String getRequsetString1 = getObjectAllAttributeAsGetString(
									getMethodReturnValue, attributeName);

							getRequsetString += getRequsetString1;

						}

					}

				} catch (Exception e) {
					Logs.e(TAG, e);
				}
			}

		}

		return getRequsetString;

	}

	/**
	 * 判断是否是java基本数据类型对象
	 * 
	 * @param object
	 */
	private static boolean isNormalObject(Object object) {
		// The Number check already covers every numeric wrapper listed before it, so Boolean,
		// Character and String are the only types it does not catch.
		return object instanceof Integer
				|| object instanceof Long
				|| object instanceof Short
				|| object instanceof Double
				|| object instanceof Boolean
				|| object instanceof Float
				|| object instanceof Byte
				|| object instanceof Character
				|| object instanceof Number
				|| object instanceof String;

	}

	/**
	 * 判断实体属性类型
	 * 
	 * @param fieldType
	 */
	private static boolean isNormalType(String fieldType) {
		// Compared against Class.toString output. Date and Number count as single values, so they
		// are put into the map whole instead of being walked as beans.
		return fieldType.equals("class java.lang.Integer")
				|| fieldType.equals("int")
				|| fieldType.equals("class java.lang.Long")
				|| fieldType.equals("long")
				|| fieldType.equals("class java.lang.Short")
				|| fieldType.equals("short")
				|| fieldType.equals("class java.lang.Double")
				|| fieldType.equals("double")
				|| fieldType.equals("class java.lang.Boolean")
				|| fieldType.equals("boolean")
				|| fieldType.equals("class java.lang.Float")
				|| fieldType.equals("float")
				|| fieldType.equals("class java.lang.Byte")
				|| fieldType.equals("byte")
				|| fieldType.equals("class java.lang.Character")
				|| fieldType.equals("char")
				|| fieldType.equals("class java.lang.String")
				|| fieldType.equals("class java.lang.Number")
				|| fieldType.equals("class java.util.Date");
	}

}
