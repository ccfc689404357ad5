/*
 * Holds one slow-call log record as a mutable bean whose text fields all start as empty strings
 * and whose time point starts null. The four-argument constructor first runs the default one, then
 * sets only the service address, service description, called method and record type, leaving the
 * rest to setters. LogBusinessTest builds one this way and expects the SlowCallDetail block to
 * show the description and record type it was given.
 */
package com.syneria.logcompontent.model;

import java.sql.Timestamp;

/**
 * 慢调用日志记录，调用耗时超过阈值时写入SlowCallDetail文件
 */
public class MLogSlowCall {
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

	///服务地址
	private String serviceAddress;

	///服务说明
	private String serviceDesc;

	///应用程序名称
	private String appName;

	///模块名
	private String module;

	///子模块名
	private String subModule;

	///被调用方法
	private String method;

	///操作
	private String operation;

	///记录类型
	private String recordType;

	///顺序码
	private String sequence;

	///进程ID
	private String processID;

	///线程ID
	private String threadID;

	///错误码
	private String errorCode;

	///主机名
	private String machineName;

	///本地IP
	private String localIP;

	///参数
	private String params;

	///返回值
	private String returnValue;

	///路由
	private String route;

	/**
	 * construct MLogSlowCall with default values
	 */
	public MLogSlowCall() {
		// Every String starts non-null, so a record built here can be written field by field
		// without null checks; only timePoint is left null.
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		serviceAddress = "";
		serviceDesc = "";
		appName = "";
		module = "";
		subModule = "";
		method = "";
		operation = "";
		recordType = "";
		sequence = "";
		processID = "";
		threadID = "";
		errorCode = "";
		machineName = "";
		localIP = "";
		params = "";
		returnValue = "";
		route = "";
	}

	/**
	 * construct MLogSlowCall
	 * @param serviceAddress 服务地址
	 * @param serviceDesc 服务说明
	 * @param method 被调用方法
	 * @param recordType 记录类型
	 */
	public MLogSlowCall(String serviceAddress, String serviceDesc, String method, String recordType) {
		// Calling this() first is what gives the other eighteen fields their defaults; without it
		// they would be null or 0.
		this();
		this.serviceAddress = serviceAddress;
		this.serviceDesc = serviceDesc;
		this.method = method;
		this.recordType = recordType;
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
		// The period is kept as text, not as a number, so no unit or format is checked here.
		this.timePeriod = timePeriod;
	}

	///服务地址
	public String getServiceAddress() {
		return serviceAddress;
	}
	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress = serviceAddress;
	}

	///服务说明
	public String getServiceDesc() {
		return serviceDesc;
	}
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	///应用程序名称
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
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

	///被调用方法
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}

	///操作
	public String getOperation() {
		return operation;
	}
	public void setOperation(String operation) {
		this.operation = operation;
	}

	///记录类型
	public String getRecordType() {
		return recordType;
	}
	public void setRecordType(String recordType) {
		// Any text is accepted; the example and the tests pass free-form values such as
		// acc_slow_log or example.
		this.recordType = recordType;
	}

	///顺序码
	public String getSequence() {
		return sequence;
	}
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	///进程ID
	public String getProcessID() {
		return processID;
	}
	public void setProcessID(String processID) {
		this.processID = processID;
	}

	///线程ID
	public String getThreadID() {
		return threadID;
	}
	public void setThreadID(String threadID) {
		this.threadID = threadID;
	}

	///错误码
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	///主机名
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}

	///本地IP
	public String getLocalIP() {
		return localIP;
	}
	public void setLocalIP(String localIP) {
		this.localIP = localIP;
	}

	///参数
	public String getParams() {
		return params;
	}
	public void setParams(String params) {
		// Parameters and return value are single strings, so a caller must render structured
		// values to text before setting them.
		this.params = params;
	}

	///返回值
	public String getReturnValue() {
		return returnValue;
	}
	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}

	///路由
	public String getRoute() {
		return route;
	}
	public void setRoute(String route) {
		this.route = route;
	}
}
