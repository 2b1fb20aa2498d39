/*
 * Declares lookup, insert, update and delete of stored login-user records keyed by userId, which
 * LoginUserDaoImpl backs with the login_user table.
 */
package com.melbebex.driverapp.dao;

import com.melbebex.driverapp.model.LoginUserPo;

import java.util.List;

public interface ILoginUserDao {

	public List<LoginUserPo> queryAll();
	
	public LoginUserPo query(String userId);
	
	public boolean insert(LoginUserPo userPo);
	
	public boolean delete(String userId);
	
	public boolean deleteAll();
	
	public boolean update(LoginUserPo userPo);
	
}
