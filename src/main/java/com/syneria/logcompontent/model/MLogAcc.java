package com.syneria.logcompontent.model;

import com.syneria.logcompontent.util.Direction;

import java.sql.Timestamp;

/**
 * Log record for a call into or out of a service. Enum inputs are stored as their toString() text,
 * so getDirection() returns a plain String. Every field except timeTicks and timePoint is a
 * String.
 */
public class MLogAcc {

	/// 日志编号
	private String logID;
	/// 日志记录滴答
	private long timeTicks;
	/// 跟踪编号
	private String trackID;
	/// 日志记录时间
	private java.sql.Timestamp timePoint;
	/// 日志记录时间点
	private String timePeriod;
	/// 关联调用顺序
	private String sequence;
	/// 请求，响应
	private String direction;
	/// 本机IP
	private String localIP;
	/// 主机名
	private String machineName;
	/// 请求地址
	private String serviceAddress;
	/// 应用程序名称
	private String appName;
	/// 方法名称
	private String method;
	/// 方法描述
	private String description;
	/// 异常编号
	private String exceptionID;
	/// 异常等级
	private String exceptionLevel;
	/// 参数及取值
	private String paras;
	/// 返回值及取值
	private String returnValue;
	private String key1;
	private String key2;
	private String key3;

	/**
	 * construct MLogAcc with default values
	 */

	public MLogAcc() {
		// All String fields start as "" and timePoint as null. Until a setter is called, timePoint
		// is the only getter that returns null.
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		sequence = "";

		direction = "";
		localIP = "";
		machineName = "";
		serviceAddress = "";
		appName = "";
		method = "";
		description = "";
		exceptionID = "";
		exceptionLevel = "";
		paras = "";
		returnValue = "";
		this.key1 = "";
		this.key2 = "";
		this.key3 = "";
	}

	/**
	 * construct MLogAcc with customized valuse
	 * 
	 * @param direction    请求Request，响应Response
	 * @param method       方法名称
	 * @param paras        参数取值
	 * @param returnValue  返回值取值
	 * @param description  方法描述
	 * @param key1 关键标记1
	 */

	public MLogAcc(Direction direction, String method, String paras, String returnValue, String description,
			String key1) {
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		sequence = "";

		// direction.toString() throws NullPointerException when direction is null, so this
		// constructor needs a Direction value. The field keeps the text, not the enum.
		this.direction = direction.toString();
		localIP = "";
		machineName = "";
		serviceAddress = "";
		appName = "";
		this.method = method;
		this.description = description;
		exceptionID = "";
		exceptionLevel = "";
		this.paras = paras;
		this.returnValue = returnValue;
		this.key1 = key1;
		this.key2 = "";
		this.key3 = "";
	}

	/**
	 * construct MLogAcc with a description and parameters
	 * 
	 * @param description 方法描述; the direction field stays empty
	 * @param paras      参数取值
	 */

	public MLogAcc(String description, String paras) {
		// Only description and paras take caller values here. Every other String is "", timePoint
		// is null and timeTicks is 0.
		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		sequence = "";

		this.direction = "";
		localIP = "";
		machineName = "";
		serviceAddress = "";
		appName = "";
		method = "";
		this.description = description;
		exceptionID = "";
		exceptionLevel = "";
		this.paras = paras;
		returnValue = "";
		this.key1 = "";
		this.key2 = "";
		this.key3 = "";
	}

	/// <summary>
    /// 
    /// </summary>
    /// <param name="serviceAddress">请求地址</param>
    /// <param name="method">方法名称</param>
    /// <param name="paras">参数取值</param>
    /// <param name="returnValue">返回值取值</param>
    /// <param name="key1">关键标记1</param>
	public MLogAcc(String sequence, String description, String serviceAddress, String method, String paras,
			String returnValue, String key1) {

		logID = "";
		timeTicks = 0;
		trackID = "";
		timePoint = null;
		timePeriod = "";
		this.sequence = sequence;

		// this.direction stays "", as in the two-String constructor, so getDirection() returns ""
		// for records built this way.
		this.direction = "";
		localIP = "";
		machineName = "";
		this.serviceAddress = serviceAddress;
		appName = "";
		this.method = method;
		this.description = description;
		exceptionID = "";
		exceptionLevel = "";
		this.paras = paras;
		this.returnValue = returnValue;
		this.key1 = key1;
		this.key2 = "";
		this.key3 = "";

	}

	/**
	 * the most frequently constructed method
	 * 
	 * @param sequence        关联调用顺序
	 * @param direction       请求Request，响应Response
	 * @param serviceAddress  请求地址
	 * @param method          方法名称
	 * @param description    方法描述
	 * @param key1            关键标记1
	 * @param key2            关键标记2
	 * @param key3            关联标记3
	 * @param paras           参数Key=Value形式，;号分隔
	 * @param returnValue     返回值Value形式
	 */

	public MLogAcc(String sequence, Direction direction, String serviceAddress, String method, String description,
			String key1, String key2, String key3, String paras, String returnValue) {
		// Only the ten listed fields are assigned. logID, trackID, timePeriod, localIP,
		// machineName, appName, exceptionID and exceptionLevel stay null, timePoint stays null and
		// timeTicks stays 0. The other constructors use "" for these fields, so readers of this
		// class must accept both null and "".
		this.sequence = sequence;
		// Throws NullPointerException when direction is null.
		this.direction = direction.toString();
		this.serviceAddress = serviceAddress;
		this.method = method;
		this.description = description;
		this.key1 = key1;
		this.key2 = key2;
		this.key3 = key3;
		this.paras = paras;
		this.returnValue = returnValue;
	}

	/// <summary>
	/// 日志编号
	/// </summary>
	public String getLogID() {
		return logID;
	}

	public void setLogID(String logID) {
		this.logID = logID;
	}

	/// <summary>
	/// 日志记录滴答
	/// </summary>
	public long getTimeTicks() {
		return timeTicks;
	}
	public void  setTimeTicks(long timeTicks) {
		this.timeTicks=timeTicks;
	}

	/// <summary>
	/// 跟踪编号
	/// </summary>
	public String getTrackID() {
		return trackID;
	}
	public void setTrackID(String trackID) {
		this.trackID=trackID;
	}

	/// <summary>
	/// 日志记录时间-时间点
	/// </summary>
	public Timestamp getTimePoint() {
		return timePoint;
	}
	/**
	 * The caller's Timestamp object is stored as given. Later changes made to it through its own
	 * setters show up in this record.
	 */
	public void setTimePoint(Timestamp timestamp) {
		this.timePoint=timestamp;
	}
	/// <summary>
	/// 日志记录时间-时间点字符串
	/// </summary>
	public String getTimePeriod() {
		return timePeriod;
	}

	/**
	 * timePeriod is kept apart from timePoint. Setting one never updates the other.
	 */
	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	/// <summary>
	/// 关联调用顺序
	/// </summary>
	 public String getSequence() {
		return sequence;
	}
	public void setSequence(String sequence) {
		this.sequence=sequence;
	}
	/// <summary>
	/// 请求，响应
	/// </summary>
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction=direction;
	}
	/// <summary>
	/// 本机IP
	/// </summary>
	 public String getLocalIP() {
			return localIP;
		}
		public void setLocalIP(String localIP) {
			this.localIP=localIP;
		}

	/// <summary>
	/// 主机名
	/// </summary>
	public String getMachineName() {
		return machineName;
	}
	public void setMachineName(String machineName) {
		this.machineName=machineName;
	}

	/// <summary>
	/// 请求地址
	/// </summary>
	public String getServiceAddress() {
		return serviceAddress;
	}
	public void setServiceAddress(String serviceAddress) {
		this.serviceAddress=serviceAddress;
	}

	/// <summary>
	/// 应用程序名称
	/// </summary>
	public String getAppName() {
		return appName;
	}
	public void setAppName(String appName) {
		this.appName=appName;
	}

	/// <summary>
	/// 方法名称
	/// </summary>
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method=method;
	}

	/// <summary>
	/// 方法描述
	/// </summary>
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/// <summary>
	/// 异常编号
	/// </summary>
	public String getExceptionID() {
		return exceptionID;
	}
	public void  setExceptionID(String exceptionID) {
		this.exceptionID=exceptionID;
	}
	/// <summary>
	/// 异常等级
	/// </summary>
	public String getExceptionLevel() {
		return exceptionLevel;
	}
	public void  setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel=exceptionLevel;
	}

	/// <summary>
	/// 参数及取值
	/// </summary>
	public String getParas() {
		return paras;
	}
	public void setParas(String params) {
		this.paras=params;
	}

	/// <summary>
	/// 返回值及取值
	/// </summary>
	public String getReturnValue() {
		return returnValue;
	}
	public void setReturnValue(String returnValue) {
		this.returnValue=returnValue;
	}

	/// <summary>
	/// 关键标记1
	/// </summary>
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1=key1;
	}

	/// <summary>
	/// 关键标记2
	/// </summary>
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2=key2;
	}
	/// <summary>
	/// 关键标记3
	/// </summary>
	public String getKey3() {
		return key3;
	}
	public void setKey3(String key3) {
		this.key3=key3;
	}
}
