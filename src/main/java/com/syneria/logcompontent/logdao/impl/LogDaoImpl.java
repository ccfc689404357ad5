/*
 * Writes exception log records to a database through MyBatis. The constructor builds a
 * SqlSessionFactory from config/log_mybatis_config.xml on the classpath, using JDBC settings from
 * the given properties. The username and password pass through BEncryptDecrypt.GetDecryptStrOld.
 * On failure the error is logged locally and the factory is left as it was. writeExceptionLogToDB
 * opens one session per call and sets an hourly table name. It then runs the mapped statement
 * "writeExceptionLogToDB".
 */
package com.syneria.logcompontent.logdao.impl;

import com.syneria.logcompontent.logdao.ILogDao;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.util.BEncryptDecrypt;
import com.syneria.logcompontent.util.LocalFilewrite;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;

public class LogDaoImpl implements ILogDao{
    /**
     * Static, so every instance shares it, and each successful constructor call or setter replaces
     * it for all instances.
     */
    private static  SqlSessionFactory sqlSessionFactory;

    public LogDaoImpl(Properties properties) {
    	try {
    		Properties p=new Properties();
    		p.setProperty("jdbc.driver", properties.getProperty("jdbc.driver").trim());
    		p.setProperty("jdbc.url", properties.getProperty("jdbc.url").trim());
    		p.setProperty("jdbc.username", BEncryptDecrypt.GetDecryptStrOld(properties.getProperty("jdbc.username").trim()));
    		p.setProperty("jdbc.password", BEncryptDecrypt.GetDecryptStrOld(properties.getProperty("jdbc.password").trim()));
    		
    		//生成SqlSessionFactory  
            InputStream inCfg = LogDaoImpl.class.getClassLoader().getResourceAsStream("config/log_mybatis_config.xml");  
            // Passing p lets placeholders in the MyBatis config resolve to these JDBC values.
            sqlSessionFactory = new SqlSessionFactoryBuilder().build(inCfg, p);  
		} catch (Exception e) {
			//本地文件记录错误日志
			LocalFilewrite.localFileWirte(e.toString());
		}
    	
	}

	/**
	 * 写异常日志到数据库
	 * @param mlogException
	 * @return
	 */
	@Override
	public boolean writeExceptionLogToDB(MLogException mlogException) {
		 SqlSession session = null;  
		  
        // 影响的行数  
        int flag = -1;  
        try {  
              
            session = sqlSessionFactory.openSession();  
  
          
            Map<String, MLogException> tableInfoHashMap = new HashMap<String, MLogException>();  
            // The pattern gives ten digits (year, month, day, hour), so records go to one table
            // named "Exception" plus that stamp per hour.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");
			String dateString = format.format(new Date());
			mlogException.setTableName("Exception"+dateString);
            // The mapped statement receives this map and reaches the record under the key
            // "exception".
            tableInfoHashMap.put("exception", mlogException);  
          
            flag = session.insert("writeExceptionLogToDB", tableInfoHashMap);  
        }catch(Exception e) {
        	//本地文件记录错误日志
			LocalFilewrite.localFileWirte(e.toString());
        } finally {  
  
            // Runs even after an exception; session is still null if openSession failed.
            if (session != null) {
                session.close();
            }
        }  
        // True only when the insert reports at least one affected row.
        return flag > 0;  
	}

	public SqlSessionFactory getSqlSessionFactory() {
		return sqlSessionFactory;
	}

	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		LogDaoImpl.sqlSessionFactory = sqlSessionFactory;
	}
	
}
