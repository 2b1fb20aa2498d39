package com.melbebex.driverapp.dao;

import com.melbebex.rock.net.cookie.CookiePo;

import java.util.List;

/**
 * In the shown implementation a cookie row is identified by uri plus cookieKey, and delete(uri)
 * removes every key stored for that uri.
 */
public interface ICookieDao {
	
	/**
	 * 获得cookie信息
	 * @param uri  参数
	 * @param cookieKey
	 * @return
	 */
	public CookiePo query(String uri,String cookieKey);
	
	/**
	 * 根据uri查询对应的cookie值
	 * @param uri
	 * @return
	 */
	public List<CookiePo> queryList(String uri);
	
	/**
	 * 查询所有的cookie
	 * @return
	 */
	public List<CookiePo> queryAll();
	
	/**
	 * 插入一条cookie
	 * @param cookiePo
	 * @return
	 */
	public boolean insert(CookiePo cookiePo);
	
	/**
	 * 删除cookie
	 * @param uri 路径
	 * @param cookieKey  cookiekey
	 * @return
	 */
	public boolean delete(String uri,String cookieKey);
	
	/**
	 * 根据uri删除
	 * @param uri 路径
	 * @return
	 */
	public boolean delete(String uri);
	
	/**
	 * 删除所有cookie
	 * @return
	 */
	public boolean deleteAll();
	
	
	/**
	 * 更新cookie
	 * @param cookiePo
	 * @return
	 */
	public boolean update(CookiePo cookiePo);
	

}
