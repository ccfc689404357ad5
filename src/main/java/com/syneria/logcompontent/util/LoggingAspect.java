/*
 * Wraps methods annotated with ACCLogClientWriter or ACCLogServerWriter to record an access log
 * around each call. Before the call it settles the track id: one arriving in the Dubbo RPC
 * attachments is stored through ThreadID, otherwise the one ThreadID returns is reused or a new
 * one is created. It then builds an MLogAcc from the annotation and the arguments, and writes a
 * slow-call record when the attached start time is at least 1500 ms old. After the call it adds
 * the return value, plus the three keys on the client side, and hands the record to LogBusiness.
 * Exceptions inside these logging steps are written to a local file and not rethrown.
 */
package com.syneria.logcompontent.util;

import com.alibaba.dubbo.common.utils.StringUtils;
import com.alibaba.dubbo.rpc.RpcContext;
import com.syneria.logcompontent.annotation.ACCLogClientWriter;
import com.syneria.logcompontent.annotation.ACCLogServerWriter;
import com.syneria.logcompontent.business.LogBusiness;
import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogSlowCall;
import com.syneria.logcompontent.model.MTrackID;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect  
public class LoggingAspect {
	/**
	 * Both advice methods write through this object, so it must be set through setLogBusiness
	 * before any advised call; if it is null, the writes throw into the catch blocks and only a
	 * local file message remains.
	 */
	private LogBusiness logBusiness;

	@Around("@annotation(com.syneria.logcompontent.annotation.ACCLogClientWriter)")  
	public  Object  logACCClientAround( ProceedingJoinPoint pjp) throws Throwable {
		Object object=null;
		MLogSlowCall msc=null;
		MLogAcc mLogAcc=null;
		try {
			String trackId = RpcContext.getContext().getAttachment("trackId");
			ThreadID threadID=new ThreadID();
			MTrackID mTrackID = null;
			// A track id attachment is expected to come with a startTime attachment, and parsing a
			// missing one throws into the catch below.
			if (!StringUtils.isBlank(trackId)) {// trackid存在
				 mTrackID=new MTrackID();
				mTrackID.setTrackId(RpcContext.getContext().getAttachment("trackId"));
				mTrackID.setStartTime(Long.parseLong(RpcContext.getContext().getAttachment("startTime")));
				threadID.set(mTrackID);
			} else { // trackid不存在
				mTrackID = (MTrackID) threadID.get();
				if (mTrackID == null) {// threadlocal中没有trackID
					TrackIdManager tidManager=new TrackIdManager();
					mTrackID=tidManager.createTrackId("dubbhelp");
				}
			}
			// 获取注解参数
			Object target = pjp.getTarget();
			String methodName = pjp.getSignature().getName();
			Object[] args = pjp.getArgs();
			Class[] parameterTypes = ((MethodSignature) pjp.getSignature()).getMethod().getParameterTypes();
			// The method is looked up again on the target's concrete class so the annotation is
			// read from the implementation; getMethod finds only public methods, and a miss throws
			// into the catch below.
			Method method = target.getClass().getMethod(methodName, parameterTypes);
			ACCLogClientWriter logWrite = method.getAnnotation(ACCLogClientWriter.class);
			String serverIP=RpcContext.getContext().getLocalAddressString();// 客户端获取自己ip
			 mLogAcc=new MLogAcc(logWrite.seq(), Direction.Request, serverIP, method.getName(), logWrite.description(), null, null, null, Arrays.toString(args), null);
			//判断是否超过1.5秒,如果超过，则写入超时日志
				if(!StringUtils.isBlank(RpcContext.getContext().getAttachment("startTime"))){
					Long time = Long.parseLong(RpcContext.getContext().getAttachment("startTime"));
					Date now=new Date();					
					// Elapsed time runs from the attached start time to entry, before the target
					// runs: a start of 10000 and a now of 11600 give 1600, at least 1500, so a
					// slow-call record is written.
					if(now.getTime()-time>=1500){
						msc=new MLogSlowCall(serverIP,logWrite.description(),method.getName(),"acc_slow_log");
						// 写入超时日志
						logBusiness.writeSlowCallLog(msc);
					}
				}
			
		} catch (Exception e) {
			// 环绕异常不向外抛
			LocalFilewrite.localFileWirte("Acc客户端方法调用前：组件异常");
		}
		// 获取返回值
		object=pjp.proceed();
		// The target call runs outside both try blocks, so its exceptions reach the caller and no
		// access record is written for that call. If the block above stopped before building
		// mLogAcc, this block throws and only logs locally.
		try {
			if (object != null) {
				mLogAcc.setReturnValue(object.toString());
			}
			// 获取键值数据
			ThreadID threadID=new ThreadID();
			MTrackID mTrackID = (MTrackID) threadID.get();
			// The keys come from the MTrackID that ThreadID returns; if that is null, this throws
			// into the catch and the record is not written.
			String key1=mTrackID.getKey1();
			String key2=mTrackID.getKey2();
			String key3=mTrackID.getKey3();
			mLogAcc.setKey1(key1);
			mLogAcc.setKey2(key2);
			mLogAcc.setKey3(key3);
			// 写入日志到队列
			logBusiness.writeAccLog(mLogAcc);
			// The keys are cleared after the write, so a later call that gets the same MTrackID
			// starts without them.
			mTrackID.setKey1(null);
			mTrackID.setKey2(null);
			mTrackID.setKey3(null);
		} catch (Exception e) {
			LocalFilewrite.localFileWirte("Acc客户端方法调用后：组件异常");
		}
		return object;  
	} 
	@Around("@annotation(com.syneria.logcompontent.annotation.ACCLogServerWriter)")  
	public  Object  logACCServerAround( ProceedingJoinPoint pjp) throws Throwable {
		Object object=null;
		MLogSlowCall msc=null;
		MLogAcc mLogAcc=null;
		try {
			String trackId = RpcContext.getContext().getAttachment("trackId");
			ThreadID threadID=new ThreadID();
			MTrackID mTrackID = null;
			if (!StringUtils.isBlank(trackId)) {// trackid存在
				 mTrackID=new MTrackID();
				mTrackID.setTrackId(RpcContext.getContext().getAttachment("trackId"));
				mTrackID.setStartTime(Long.parseLong(RpcContext.getContext().getAttachment("startTime")));
				threadID.set(mTrackID);
			} else { // trackid不存在
				mTrackID = (MTrackID) threadID.get();
				if (mTrackID == null) {// threadlocal中没有trackID
					TrackIdManager tidManager=new TrackIdManager();
					mTrackID=tidManager.createTrackId("dubbhelp");
				}
			}
			// 获取注解参数
			Object target = pjp.getTarget();
			String methodName = pjp.getSignature().getName();
			Object[] args = pjp.getArgs();
			Class[] parameterTypes = ((MethodSignature) pjp.getSignature()).getMethod().getParameterTypes();
			Method method = target.getClass().getMethod(methodName, parameterTypes);
			ACCLogServerWriter logWrite = method.getAnnotation(ACCLogServerWriter.class);
			String serverIP=RpcContext.getContext().getLocalAddressString();// 服务端获取自己ip
			 mLogAcc=new MLogAcc(logWrite.seq(), Direction.Response, serverIP, method.getName(), logWrite.description(), null, null, null, Arrays.toString(args), null);
			//判断是否超过1.5秒,如果超过，则写入超时日志
				if(!StringUtils.isBlank(RpcContext.getContext().getAttachment("startTime"))){
					Long time = Long.parseLong(RpcContext.getContext().getAttachment("startTime"));
					Date now=new Date();					
					if(now.getTime()-time>=1500){
						msc=new MLogSlowCall(serverIP,logWrite.description(),method.getName(),"acc_slow_log");
						// 写入超时日志
						logBusiness.writeSlowCallLog(msc);
					}
				}
		} catch (Exception e) {
			// 环绕异常不向外抛
			LocalFilewrite.localFileWirte("Acc服务端方法调用前：组件异常");
		}
		// 获取返回值
		object=pjp.proceed();
		// Unlike the client side, no keys are copied into the record or cleared here.
		try {
			if (object != null) {
				mLogAcc.setReturnValue(object.toString());
			}
			// 写入日志到队列
			logBusiness.writeAccLog(mLogAcc);
		} catch (Exception e) {
			LocalFilewrite.localFileWirte("Acc服务端方法调用该有：组件异常");
		}
		return object;
	} 
	
	/**
	 * @return the logBusiness
	 */
	public LogBusiness getLogBusiness() {
		return logBusiness;
	}

	/**
	 * @param logBusiness the logBusiness to set
	 */
	public void setLogBusiness(LogBusiness logBusiness) {
		this.logBusiness = logBusiness;
	}

}
