/*
 * Builds track ids from a user id, the current time and a random number, and stores the result
 * with its start time through ThreadID.
 */
package com.syneria.logcompontent.util;

import com.syneria.logcompontent.model.MTrackID;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TrackIdManager {


	/** TrackID生成规则:
	 * 【用户唯一标识（ID或手机号等）的后8位（不足8位则对该子串进行，左补0操作）】+（yyMMddHHmmss）+2 位随机数
	 * */
	/**
	 * @方法功能描述 : 生成TrackId
	 * 
	 */
	public MTrackID createTrackId(String userId) {
		Random random = new Random();
		
		if (userId.isEmpty() || userId.length() == 0) {
			userId="";
		}
		// 用户ID 的后8位，不足8位的前缀补0
		String userInnerCode ="";
		// The id keeps the last 8 characters or is left-padded with zeros: 123456789 gives
		// 23456789, 123 gives 00000123, and an empty id gives 00000000.
		if(userId.length() > 8){
			userInnerCode = userId.substring(userId.length() - 8,userId.length());
		} else if(userId.length() == 8){
			userInnerCode = userId;
		} else {
			while(userId.length() < 8){
				StringBuffer sb = new StringBuffer();
				sb.append("0").append(userId);
				userId = sb.toString();
				userInnerCode = userId;
			}
		}
		
		// 时间字符串
		String timeStr = new SimpleDateFormat("yyMMddHHmmss").format(new Date());

		// 2位随机码
		String randomCodeStr = String.valueOf(random.nextInt(90));
		// nextInt(90) yields 0 to 89, and single digits get a leading zero, so 7 becomes 07.
		if (randomCodeStr.length() == 1) {
			randomCodeStr = "0" + randomCodeStr;
		}

		// 拼接字符串
		String trackIdText = userInnerCode + timeStr + randomCodeStr;
		// 放入localthread,和参与参数
		ThreadID threadID=new ThreadID();
		MTrackID trackId=new MTrackID();
		trackId.setTrackId(trackIdText);
		// The start time is taken in epoch milliseconds, the same unit the aspect compares against
		// the current time.
		trackId.setStartTime(new Date().getTime());
		threadID.set(trackId);
		return trackId;
	}

}
