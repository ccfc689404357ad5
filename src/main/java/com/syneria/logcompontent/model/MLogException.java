/*
 * Holds one exception log record as a mutable bean. The constructor sets every text field to an
 * empty string and leaves the time point and the exception object null. Each getter and setter
 * only reads or replaces its field, with no checks. A caller fills in the level, the message and
 * the exception, then hands the object to the log writer. Afterwards it can read back the log ID
 * and the table name, as ExceptionLogTest does. MTrackID has a field of this type.
 */
package com.syneria.logcompontent.model;

import java.sql.Timestamp;

/**
 * 异常日志记录，写入数据库表Exception<yyyyMMddHH>，失败时写入ExceptionDetail文件
 */
public class MLogException {
	///日志编号
	private String logID;

	///日志记录滴答
	private long timeTicks;

	///跟踪编号
	private String trackID;

	///日志记录时间-时间点
	private Timestamp timePoint;

	///异常级别
	private String exceptionLevel;

	///进程ID
	private String processID;

	///线程ID
	private String threadID;

	///错误码
	private String errorCode;

	///应用程序名称
	private String appName;

	///主机名
	private String machineName;

	///本地IP
	private String localIP;

	///用户名
	private String userName;

	///用户IP
	private String userIP;

	///URL
	private String url;

	///浏览器
	private String browser;

	///用户消息
	private String message;

	///异常上下文
	private String context;

	///异常信息
	private String stackTrace;

	///原始异常信息
	private String originalMessage;

	///异常对象
	private Exception exception;

	///数据库表名（按小时）
	private String tableName;

	/**
	 * construct MLogException with default values
	 */
	public MLogException() {
		// Empty strings rather than null let code that joins or compares the text fields work on
		// an untouched record. A setter given null still puts null back.
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		exceptionLevel = "";
		processID = "";
		threadID = "";
		errorCode = "";
		appName = "";
		machineName = "";
		localIP = "";
		userName = "";
		userIP = "";
		url = "";
		browser = "";
		message = "";
		context = "";
		stackTrace = "";
		originalMessage = "";
		// The exception object and the stack trace text are separate fields, and nothing here
		// derives one from the other, so setting the exception leaves stackTrace empty.
		exception = null;
		// ExceptionLogTest reads this after a write and selects from the table it names, so it is
		// expected to hold the hourly table name once the record is written.
		tableName = "";
	}

	///日志编号
	public String getLogID() {
		return logID;
	}
	public void setLogID(String logID) {
		// ExceptionLogTest matches this ID against the logid column and against the exception ID
		// carried by the next access record.
		this.logID = logID;
	}

	///日志记录滴答
	public long getTimeTicks() {
		return timeTicks;
	}
	public void setTimeTicks(long timeTicks) {
		// Ticks default to 0, and no unit is fixed by this class.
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

	///异常级别
	public String getExceptionLevel() {
		return exceptionLevel;
	}
	public void setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel = exceptionLevel;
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

	///应用程序名称
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName = appName;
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

	///用户名
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	///用户IP
	public String getUserIP() {
		return userIP;
	}
	public void setUserIP(String userIP) {
		this.userIP = userIP;
	}

	///URL
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	///浏览器
	public String getBrowser() {
		return browser;
	}
	public void setBrowser(String browser) {
		this.browser = browser;
	}

	///用户消息
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	///异常上下文
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}

	///异常信息
	public String getStackTrace() {
		return stackTrace;
	}
	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
	}

	///原始异常信息
	public String getOriginalMessage() {
		return originalMessage;
	}
	public void setOriginalMessage(String originalMessage) {
		this.originalMessage = originalMessage;
	}

	///异常对象
	public Exception getException() {
		return exception;
	}
	public void setException(Exception exception) {
		this.exception = exception;
	}

	///数据库表名（按小时）
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
}
