/*
 * Demonstrates the library from a command line. It loads a Spring context, starts a track for the
 * user, calls each write method once and prints the boolean result. It then sets Dubbo RpcContext
 * attachments as a consumer would send them and calls the sample OrderService twice. Finally it
 * prints where the records and the exception table went.
 */
package com.syneria.logcompontent.example;

import com.alibaba.dubbo.rpc.RpcContext;
import com.syneria.logcompontent.business.LogBusiness;
import com.syneria.logcompontent.model.MLogAcc;
import com.syneria.logcompontent.model.MLogApp;
import com.syneria.logcompontent.model.MLogCacheHit;
import com.syneria.logcompontent.model.MLogDebug;
import com.syneria.logcompontent.model.MLogException;
import com.syneria.logcompontent.model.MLogInteraction;
import com.syneria.logcompontent.model.MLogSlowCall;
import com.syneria.logcompontent.model.MLogUiacc;
import com.syneria.logcompontent.util.Direction;
import com.syneria.logcompontent.util.HitCache;
import com.syneria.logcompontent.util.InOutType;
import com.syneria.logcompontent.util.TrackIdManager;

import java.io.File;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The library's one short example: java LogExample userId message
 */
public class LogExample {

	public static void main(String[] args) {
		// Missing arguments fall back to defaults, so the example runs with none.
		String userId = args.length > 0 ? args[0] : "13900001111";
		String message = args.length > 1 ? args[1] : "hello";

		// The LogBusiness that BLogFactory builds for the context serves the direct writes too
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("example-context.xml");
		LogBusiness logBusiness = context.getBean(LogBusiness.class);
		// The track is created before the writes, so they run with a track on this thread.
		String trackId = new TrackIdManager().createTrackId(userId).getTrackId();
		System.out.println("track ID: " + trackId);

		MLogException exception = new MLogException();
		exception.setExceptionLevel("Error");
		exception.setMessage(message);
		exception.setException(new IllegalStateException(message));
		// The exception is written first, so the records written after it on this thread can link
		// to it, as ExceptionLogTest shows for access records.
		System.out.println("exception:   " + logBusiness.writeExceptionLog(exception));
		System.out.println("interaction: " + logBusiness.writeInteractionLog(
				new MLogInteraction("example", "main", message, userId, message, "ok")));
		System.out.println("debug:       " + logBusiness.writeDebugLog(new MLogDebug("example", "main", message)));
		System.out.println("access:      " + logBusiness.writeAccLog(new MLogAcc("1", Direction.Request, "local",
				"main", message, userId, null, null, message, "ok")));
		System.out.println("cache hit:   " + logBusiness.writeCacheHitLog(new MLogCacheHit("example", HitCache.Hit, "")));
		System.out.println("app:         " + logBusiness.writeAppLog(new MLogApp("main", "1", InOutType.Out, "",
				"", message, message, "ok", "")));
		System.out.println("slow call:   " + logBusiness.writeSlowCallLog(new MLogSlowCall("local", message, "main", "example")));
		MLogUiacc uiacc = new MLogUiacc();
		uiacc.setUserName(userId);
		uiacc.setKeyMessage(message);
		System.out.println("UI access:   " + logBusiness.writeUiAccLog(uiacc));

		// As a Dubbo provider receives them from its consumer: a call that started 2 s ago
		RpcContext.getContext().setAttachment("trackId", trackId);
		// Attachments are strings, so the start time is sent as millisecond text; subtracting 2000
		// makes the call look two seconds old on arrival.
		RpcContext.getContext().setAttachment("startTime", String.valueOf(System.currentTimeMillis() - 2000));
		OrderService orderService = context.getBean(OrderService.class);
		// The attachments were set on this thread's RpcContext just before, so these calls run
		// with them.
		System.out.println(orderService.queryOrder(message));
		System.out.println(orderService.placeOrder(userId, 1));
		context.close();

		// The exception's table name is read after its write, the same point at which
		// ExceptionLogTest reads it.
		String directory = logBusiness.getProperties().getProperty("Directory");
		System.out.println("records in " + new File(directory).getAbsolutePath()
				+ ", exceptions in table " + exception.getTableName());
	}
}
