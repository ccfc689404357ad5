/*
 * Per-thread tracking state with no constructor, so its strings start null and startTime starts at
 * 0 until set.
 */
package com.syneria.logcompontent.model;

/**
 * 线程上的跟踪信息：跟踪ID、开始时间、本线程最近的异常日志和三个关键标记
 */
public class MTrackID {

	///跟踪编号
	private String trackId;
	///开始时间（毫秒）
	private long startTime;
	///本线程记录的异常日志
	private MLogException logException;
	///关键标记1
	private String key1;
	///关键标记2
	private String key2;
	///关键标记3
	private String key3;

	public String getTrackId() {
		return trackId;
	}
	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		// Milliseconds per the field note, so a duration is a difference of two millisecond clock
		// readings, e.g. 2000 for two seconds.
		this.startTime = startTime;
	}
	public MLogException getLogException() {
		return logException;
	}
	public void setLogException(MLogException logException) {
		// Stores a reference to the record, not a copy, so later changes to that MLogException
		// show through here.
		this.logException = logException;
	}
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1 = key1;
	}
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2 = key2;
	}
	public String getKey3() {
		return key3;
	}
	public void setKey3(String key3) {
		this.key3 = key3;
	}
}
