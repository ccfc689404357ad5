/*
 * Holds one UI access log record as a mutable bean. Its only constructor sets every text field to
 * an empty string and leaves the time point null, and each getter and setter reads or replaces one
 * field without checks. LogBusinessTest creates one with that constructor and sets operation and
 * PNR. It then expects the UiaccDetail block to show those values along with a generated log ID
 * and the thread ID in the PID field.
 */
package com.syneria.logcompontent.model;

import java.sql.Timestamp;

/**
 * 界面访问日志记录，写入UiaccDetail文件
 */
public class MLogUiacc {
	///日志编号
	private String logID;

	///日志记录滴答
	private long timeTicks;

	///跟踪编号
	private String trackID;

	///日志记录时间-时间点
	private Timestamp timePoint;

	///时间间隔
	private String timePeriod;

	///模块名
	private String module;

	///子模块名
	private String subModule;

	///操作
	private String operation;

	///用户名
	private String userName;

	///本地IP
	private String localIP;

	///用户IP
	private String userIP;

	///订单号
	private String orderID;

	///PID
	private String pID;

	///业务码
	private String busiKey;

	///PNR
	private String pNR;

	///关键信息
	private String keyMessage;

	///异常ID
	private String exceptionID;

	///异常级别
	private String exceptionLevel;

	///模块缓存Key
	private String moduleKey;

	///路由
	private String route;

	/**
	 * construct MLogUiacc with default values
	 */
	public MLogUiacc() {
		// No convenience constructor exists, so callers set the few fields they need after this,
		// and everything else stays empty text.
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		module = "";
		subModule = "";
		operation = "";
		userName = "";
		localIP = "";
		userIP = "";
		orderID = "";
		pID = "";
		busiKey = "";
		pNR = "";
		keyMessage = "";
		exceptionID = "";
		exceptionLevel = "";
		moduleKey = "";
		route = "";
	}

	///日志编号
	public String getLogID() {
		return logID;
	}
	public void setLogID(String logID) {
		this.logID = logID;
	}

	///日志记录滴答
	public long getTimeTicks() {
		return timeTicks;
	}
	public void setTimeTicks(long timeTicks) {
		this.timeTicks = timeTicks;
	}

	///跟踪编号
	public String getTrackID() {
		return trackID;
	}
	public void setTrackID(String trackID) {
		this.trackID = trackID;
	}

	///日志记录时间-时间点
	public Timestamp getTimePoint() {
		return timePoint;
	}
	public void setTimePoint(Timestamp timePoint) {
		this.timePoint = timePoint;
	}

	///时间间隔
	public String getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	///模块名
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}

	///子模块名
	public String getSubModule() {
		return subModule;
	}
	public void setSubModule(String subModule) {
		this.subModule = subModule;
	}

	///操作
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}

	///用户名
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	///本地IP
	public String getLocalIP() {
		return localIP;
	}
	public void setLocalIP(String localIP) {
		this.localIP = localIP;
	}

	///用户IP
	public String getUserIP() {
		return userIP;
	}
	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	///订单号
	public String getOrderID() {
		return orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	///PID
	public String getpID() {
		// The accessors keep the field's lowercase first letter, getpID and setpID, and callers
		// must use exactly that spelling.
		return pID;
	}
	/**
	 * LogBusinessTest leaves this unset and still expects the written PID line to show
	 * Thread.currentThread().getId().
	 */
	public void setpID(String pID) {
		this.pID = pID;
	}

	///业务码
	public String getBusiKey() {
		return busiKey;
	}
	public void setBusiKey(String busiKey) {
		this.busiKey = busiKey;
	}

	///PNR
	public String getpNR() {
		return pNR;
	}
	/**
	 * The test sets PNR9 here and expects the line [L_B]PNR:PNR9[L_E] in the written block.
	 */
	public void setpNR(String pNR) {
		this.pNR = pNR;
	}

	///关键信息
	public String getKeyMessage() {
		return keyMessage;
	}
	public void setKeyMessage(String keyMessage) {
		this.keyMessage = keyMessage;
	}

	///异常ID
	public String getExceptionID() {
		return exceptionID;
	}
	/**
	 * ExceptionLogTest shows an access record picking up the last exception's ID and level; this
	 * class only stores whatever is set.
	 */
	public void setExceptionID(String exceptionID) {
		this.exceptionID = exceptionID;
	}

	///异常级别
	public String getExceptionLevel() {
		return exceptionLevel;
	}
	public void setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel = exceptionLevel;
	}

	///模块缓存Key
	public String getModuleKey() {
		return moduleKey;
	}
	public void setModuleKey(String moduleKey) {
		this.moduleKey = moduleKey;
	}

	///路由
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route = route;
	}
}
