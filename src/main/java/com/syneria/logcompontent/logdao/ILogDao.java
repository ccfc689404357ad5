/*
 * Contract for storing an exception log record in a database and reporting success.
 */
package com.syneria.logcompontent.logdao;

import com.syneria.logcompontent.model.MLogException;

public interface ILogDao {
	
	/**
	 * 写异常日志到数据库
	 * @param mlogException
	 * @return
	 */
	public boolean writeExceptionLogToDB(MLogException mlogException);

}
