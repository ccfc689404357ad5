/*
 * Turns a UI access log record into a bracketed text block and hands it to FileWriteManager under
 * the name "UiaccDetail". writeUiaccLogToFile first calls setLogValue, which fills the generated
 * fields: track ID, elapsed time, log ID, tick time, timestamp, thread id, local IP and exception
 * link. The track and exception data come from the MTrackID that ThreadID returns for the current
 * call, and getMTrackID creates a new track ID when none is there. The Properties constructor
 * reads AppName and builds a FileWriteManager, while the no-arg constructor leaves both null.
 */
package com.syneria.logcompontent.business.impl;

import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MLogUiacc;
import com.syneria.logcompontent.model.MTrackID;
import com.syneria.logcompontent.util.FileWriteManager;
import com.syneria.logcompontent.util.GetLocalIp;
import com.syneria.logcompontent.util.LocalFilewrite;
import com.syneria.logcompontent.util.ThreadID;
import com.syneria.logcompontent.util.TrackIdManager;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

public class UiaccImpl {
	
	private String appName;

	private FileWriteManager filewrite;
	public UiaccImpl () {
		
	}
	
	public UiaccImpl(Properties pro) {
		this.appName=pro.getProperty("AppName");
		this.filewrite=new FileWriteManager(pro);
	}

	/**
	 * 写UIACC日志到文件
	 * @param logUiacc
	 * @return
	 */
	public boolean writeUiaccLogToFile(MLogUiacc logUiacc) {
		// Stays false unless the write returns something other than "false"; any exception is
		// written through LocalFilewrite and also yields false.
		boolean result = false;
		try {
			// setLogValue changes the passed object and returns that same object, so the caller's
			// record also keeps the generated values.
			MLogUiacc mlogUiacc=setLogValue(logUiacc);
			// Each field sits on its own CRLF-terminated line between [L_B] and [L_E], and the
			// whole record sits between [BEGIN] and [END]; fields never set print as "null"
			// through string concatenation.
			String logStr= "[BEGIN]\r\n";
			logStr+="[L_B]日志ID:"+mlogUiacc.getLogID()+"[L_E]\r\n";
			logStr+="[L_B]时间点:"+mlogUiacc.getTimeTicks()+"[L_E]\r\n";
			logStr+="[L_B]跟踪ID:"+mlogUiacc.getTrackID()+"[L_E]\r\n";
			logStr+="[L_B]时间戳:"+mlogUiacc.getTimePoint().toString()+"[L_E]\r\n";
			logStr+="[L_B]时间间隔:"+mlogUiacc.getTimePeriod()+"[L_E]\r\n";
			logStr+="[L_B]模块名:"+mlogUiacc.getModule()+"[L_E]\r\n";
			logStr+="[L_B]子模块名:"+mlogUiacc.getSubModule()+"[L_E]\r\n";
			logStr+="[L_B]操作:"+mlogUiacc.getOperation()+"[L_E]\r\n";
			logStr+="[L_B]用户名:"+mlogUiacc.getUserName()+"[L_E]\r\n";
			logStr+="[L_B]本地IP:"+mlogUiacc.getLocalIP()+"[L_E]\r\n";
			logStr+="[L_B]用户IP:"+mlogUiacc.getUserIP()+"[L_E]\r\n";
			logStr+="[L_B]订单号:"+mlogUiacc.getOrderID()+"[L_E]\r\n";
			logStr+="[L_B]PID:"+mlogUiacc.getpID()+"[L_E]\r\n";
			logStr+="[L_B]业务码:"+mlogUiacc.getBusiKey()+"[L_E]\r\n";
			logStr+="[L_B]PNR:"+mlogUiacc.getpNR()+"[L_E]\r\n";
			logStr+="[L_B]关键信息:"+mlogUiacc.getKeyMessage()+"[L_E]\r\n";
			logStr+="[L_B]异常ID:"+mlogUiacc.getExceptionID()+"[L_E]\r\n";
			logStr+="[L_B]异常级别:"+mlogUiacc.getExceptionLevel()+"[L_E]\r\n";
			logStr+="[L_B]模块缓存Key:"+mlogUiacc.getModuleKey()+"[L_E]\r\n";
			logStr+="[L_B]路由:"+mlogUiacc.getRoute()+"[L_E]\r\n";
			logStr+= "[END]\r\n";

			// Calls the static method, so the filewrite field built in the constructor is not
			// involved in this write.
			String res = FileWriteManager.fileWirte("UiaccDetail", logStr);

			if (!res.equals("false")) {
				result = true;
			}
		} catch (Exception e) {
			LocalFilewrite.localFileWirte(e.toString());
		}
		return result;
	}
	/**
	 * Reuses the MTrackID held by ThreadID when its track ID is non-empty; when it is null or
	 * empty, a new one is created with the tag "java_log".
	 */
	private MTrackID getMTrackID() throws Exception {
		TrackIdManager tm = new TrackIdManager();
		MTrackID newTrackId = null;
		ThreadID threadID = new ThreadID();
		MTrackID trackId = (MTrackID) threadID.get();
		if (trackId != null) {
			if ((trackId.getTrackId().isEmpty()) || (trackId.getTrackId().length() == 0)) {
				newTrackId = tm.createTrackId("java_log");
			} else {
				newTrackId = trackId;
			}
		} else {
			newTrackId = tm.createTrackId("java_log");
		}
		return newTrackId;
	}

	private MLogUiacc setLogValue(MLogUiacc mLogUiacc) throws Exception {
		// 跟踪ID
		mLogUiacc.setTrackID(getMTrackID().getTrackId());
		// 间隔时间
		String timePeriod = String.valueOf(new Date().getTime() - getMTrackID().getStartTime());
		mLogUiacc.setTimePeriod(timePeriod);
		// 日志ID
		mLogUiacc.setLogID(UUID.randomUUID().toString());
		// 日志时间点
		long timeTicks = Calendar.getInstance().getTimeInMillis()*10000+621355968000000000L;
		mLogUiacc.setTimeTicks(timeTicks);
		// 日志时间戳
		Timestamp d = new Timestamp(System.currentTimeMillis());
		mLogUiacc.setTimePoint(d);
		// pID
		Thread current = Thread.currentThread();
		// The "pID" field receives the current thread's id, not a process id.
		mLogUiacc.setpID(String.valueOf(current.getId()));
		// localIP
		mLogUiacc.setLocalIP(GetLocalIp.getLocalIp());
		// 异常日志ID
		ThreadID tid = new ThreadID();

		// Exception data is copied only when the thread's stored track ID equals the one just set
		// and it carries an MLogException; every other branch sets empty strings so these fields
		// never print as null.
		if (tid.get() != null) {
			String trackID=((MTrackID) tid.get()).getTrackId();
			if(mLogUiacc.getTrackID().equals(trackID)) {
				if(((MTrackID) tid.get()).getLogException()!=null) {
						MLogException mLogException = ((MTrackID) tid.get()).getLogException();
						mLogUiacc.setExceptionID(mLogException.getLogID());
						mLogUiacc.setExceptionLevel(mLogException.getExceptionLevel());
				}else {
					mLogUiacc.setExceptionID("");
					// 异常级别
					mLogUiacc.setExceptionLevel("");
				}
			}else {
				mLogUiacc.setExceptionID("");
				mLogUiacc.setExceptionLevel("");
			}

		}else {
			mLogUiacc.setExceptionID("");
			mLogUiacc.setExceptionLevel("");
		}
		return mLogUiacc;
	}


	public FileWriteManager getFilewrite() {
		return filewrite;
	}

	public void setFilewrite(FileWriteManager filewrite) {
		this.filewrite = filewrite;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	
}
