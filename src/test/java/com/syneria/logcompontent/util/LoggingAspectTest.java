/*
 * Drives the example OrderService bean through one Spring context per class, then searches the
 * text files under logs/<kind> for the record holding a random per-test marker. Before each test
 * the RPC context and the thread's track are reset, so each test starts with no attachments and no
 * thread track. The tests expect server calls to take the track and start time from RPC
 * attachments, and client calls to take them from the thread's MTrackID.
 */
package com.syneria.logcompontent.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.dubbo.rpc.RpcContext;
import com.syneria.logcompontent.example.OrderService;
import com.syneria.logcompontent.model.MTrackID;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Runs LoggingAspect as the example's Spring context joins it; records go to the shipped Directory. */
public class LoggingAspectTest {

	/**
	 * Shared by all tests and closed once in closeContext.
	 */
	private static ClassPathXmlApplicationContext context;
	private static OrderService orderService;
	/**
	 * A fresh value per test picks out this test's record, even though the log files keep records
	 * from earlier calls and runs.
	 */
	private String marker;

	@BeforeClass
	public static void startContext() {
		context = new ClassPathXmlApplicationContext("example-context.xml");
		orderService = context.getBean(OrderService.class);
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Before
	public void setUp() {
		RpcContext.removeContext();
		new ThreadID().set(null);
		marker = UUID.randomUUID().toString();
	}

	/** The record of this kind that holds the marker, or null. */
	private String block(String kind) throws Exception {
		// listFiles returns null when the directory does not exist, and the loop guard then falls
		// through to return null.
		File[] files = new File("logs", kind).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			// Splitting on the [BEGIN] tag separates one file's text into individual records.
			for (String block : new String(Files.readAllBytes(files[i].toPath()), StandardCharsets.UTF_8).split("\\[BEGIN\\]")) {
				if (block.contains(marker)) {
					return block;
				}
			}
		}
		return null;
	}

	@Test
	public void serverCallWritesResponseRecordAndSlowCallWithCallersTrack() throws Exception {
		RpcContext.getContext().setAttachment("trackId", marker);
		// The start time is set 2000 ms in the past so that the call counts as slow and a
		// SlowCallDetail record is expected.
		RpcContext.getContext().setAttachment("startTime", String.valueOf(System.currentTimeMillis() - 2000));
		assertEquals("order A7 shipped", orderService.queryOrder("A7"));
		String acc = block("AccDetail");
		assertTrue(acc, acc.contains("[L_B]方向:Response[L_E]") && acc.contains("[L_B]跟踪ID:" + marker + "[L_E]")
				&& acc.contains("[L_B]顺序码:1[L_E]") && acc.contains("[L_B]说明:query an order[L_E]")
				&& acc.contains("[L_B]参数:[A7][L_E]") && acc.contains("[L_B]返回值:order A7 shipped[L_E]"));
		String slow = block("SlowCallDetail");
		assertTrue(slow, slow.contains("[L_B]被调用方法:queryOrder[L_E]") && slow.contains("[L_B]记录类型:acc_slow_log[L_E]"));
	}

	@Test
	public void clientCallCarriesThreadTrackKeysAndClearsThem() throws Exception {
		// createTrackId also stores the track on the current thread, which is where the
		// client-side call reads it.
		MTrackID track = new TrackIdManager().createTrackId("user0042");
		track.setKey1("k1");
		track.setKey2("k2");
		track.setKey3("k3");
		orderService.placeOrder(marker, 2);
		String acc = block("AccDetail");
		assertTrue(acc, acc.contains("[L_B]方向:Request[L_E]") && acc.contains("[L_B]跟踪ID:" + track.getTrackId() + "[L_E]")
				&& acc.contains("[L_B]Key1:k1[L_E]\r\n[L_B]Key2:k2[L_E]\r\n[L_B]Key3:k3[L_E]"));
		// The three keys are expected to be cleared after one client call, so they are not carried
		// into later calls.
		assertNull(track.getKey1());
		assertNull(track.getKey2());
		assertNull(track.getKey3());

		// With no thread track, the record's track ID is expected to begin with dubbhelp.
		new ThreadID().set(null);
		marker = UUID.randomUUID().toString();
		orderService.placeOrder(marker, 2);
		acc = block("AccDetail");
		assertTrue(acc, acc.contains("[L_B]跟踪ID:dubbhelp"));
	}

	@Test
	public void trackIdWithoutStartTimeStillReturnsResultButWritesNoRecord() throws Exception {
		File local = new File("localLog.txt");
		// length() is 0 if the file does not exist yet, so the growth check still holds on a first
		// run.
		long before = local.length();
		RpcContext.getContext().setAttachment("trackId", "T1");
		assertEquals("order " + marker + " shipped", orderService.queryOrder(marker));
		// With a trackId but no startTime, no AccDetail record is expected, yet the call still
		// returns its result and localLog.txt must grow.
		assertNull(block("AccDetail"));
		assertTrue(local.length() > before);
	}
}
